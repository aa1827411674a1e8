/*
 * On success, hands the order number and channel name to the attached view's showMomentDetail.
 * Failures use the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderShowCallback extends ApiCallback<VideoOrderResultInfo> {
    final PersonInfoPresenter presenter;

    VideoOrderShowCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo result) {
        // Success does not call the base onSucceed; only the failure path defers to the base.
        presenter.ifViewAttached(view -> {
            view.showMomentDetail(result.orderNo, result.channelName);
        });
    }

    @Override
    public void onFailed(int errorCode, String description) {
        super.onFailed(errorCode, description);
    }
}
