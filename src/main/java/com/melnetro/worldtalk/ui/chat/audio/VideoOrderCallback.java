/*
 * Receives the result of creating a call order and passes the new order number and channel to the
 * attached view. Failures close the screen through onVideoOrderFailed and then get the base
 * failure handling.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

/**
 * Hands a created order's number and channel to the view. Codes 11, 99 and 9 are ignored.
 */
class VideoOrderCallback extends ApiCallback<VideoOrderResultInfo> {

    final AudioCallPresenter presenter;

    VideoOrderCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo data) {
        super.onSucceed(data);
        // A reply without an order number is dropped, so the view keeps its earlier order and
        // channel.
        if (data == null || TextUtils.isEmpty(data.orderNo)) {
            return;
        }
        presenter.ifViewAttached(view -> view.onVideoOrderCreated(data.orderNo, data.channelName));
    }

    @Override
    public void onFailed(int code, String msg) {
        // For codes 11, 99 and 9, neither the view nor the base handler runs, so the screen stays
        // open.
        if (code != 11 && code != 99 && code != 9) {
            presenter.ifViewAttached(view -> view.onVideoOrderFailed(code));
            super.onFailed(code, msg);
        }
    }
}
