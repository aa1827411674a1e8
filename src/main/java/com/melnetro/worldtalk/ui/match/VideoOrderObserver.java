/*
 * Carries the chosen user into a video order request. Success passes that user with the returned
 * order number and channel name to showMatchSucceed. Failure passes the error code to
 * showProgress. Both paths call hideLoading3 first.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderObserver extends ApiCallback<VideoOrderResultInfo> {
    final MatchPresenter presenter;
    /**
     * Kept from construction, because the response holds only order data and not the user.
     */
    final UserInfo userInfo;

    VideoOrderObserver(MatchPresenter presenter, UserInfo userInfo) {
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo data) {
        if (presenter.view == null) {
            return;
        }

        presenter.view.hideLoading3();
        presenter.view.showMatchSucceed(userInfo, data.orderNo, data.channelName);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        super.onFailed(errorCode, errorMessage);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
        // The raw error code is handed on so the view can decide what to show.
        presenter.view.showProgress(errorCode);
    }
}
