/*
 * On success, passes the order number and channel name of the video order result to the attached
 * view's showUserDetail. Failures go to the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderResultCallback extends ApiCallback<VideoOrderResultInfo> {
    final PersonInfoPresenter presenter;

    VideoOrderResultCallback(PersonInfoPresenter personInfoPresenter) {
        super();
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo result) {
        // Unlike the failure path, success does not call the base onSucceed.
        presenter.ifViewAttached(view -> {
            view.showUserDetail(result.orderNo, result.channelName);
        });
    }

    @Override
    public void onFailed(int errorCode, String description) {
        super.onFailed(errorCode, description);
    }
}
