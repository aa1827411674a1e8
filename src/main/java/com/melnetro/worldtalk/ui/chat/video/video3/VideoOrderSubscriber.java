/*
 * Handles the reply to createVideoOrder. A result with an order number is passed, with its channel
 * name, to onVideoOrderCreated, and failures other than the ignored codes are reported to the
 * view.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderSubscriber extends ApiCallback<VideoOrderResultInfo> {
    VideoOrderSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    private final VideoCallPresenter presenter;

    @Override
    public void onSucceed(VideoOrderResultInfo orderResultInfo) {
        super.onSucceed(orderResultInfo);
        // A null or empty order number ends here without calling the view.
        if (TextUtils.isEmpty(orderResultInfo.orderNo)) return;
        presenter.ifViewAttached(view -> view.onVideoOrderCreated(orderResultInfo.orderNo, orderResultInfo.channelName));
    }

    @Override
    public void onFailed(int code, String desc) {
        // codes 11, 99 and 9 are silently ignored
        if (code != 11 && code != 99 && code != 9) {
            // The view hears the failure code before the base callback runs.
            presenter.ifViewAttached(view -> view.onVideoOrderFailed(code));
            super.onFailed(code, desc);
        }
    }
}
