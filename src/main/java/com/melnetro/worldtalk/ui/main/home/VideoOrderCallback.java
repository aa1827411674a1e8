/*
 * Sends the order number and channel name from a video order response to the home content view
 * when one is attached. On failure, all handling is left to the base callback.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderCallback extends ApiCallback<VideoOrderResultInfo> {

    final HomeContentPresenter presenter;

    VideoOrderCallback(HomeContentPresenter homeContentPresenter) {
        presenter = homeContentPresenter;

    }

    @Override
    public void onSucceed(VideoOrderResultInfo data) {
        presenter.ifViewAttached((HomeContract.HomeContentView view) -> view.showLocation(data.orderNo, data.channelName));
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);
    }
}
