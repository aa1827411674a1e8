package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import e.b.a.e_2;

/**
 * Handles the send made without a slider check after code -3. Success starts the countdown.
 */
class SliderFallbackCallback extends ApiCallback<e_2> {
    final SliderSendCallback callback;

    SliderFallbackCallback(SliderSendCallback ssc) {
        this.callback = ssc;
    }

    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    public void onSucceed(e_2 node) {
        super.onSucceed(node);
        callback.activity.hideLoading3();
        callback.activity.onCodeSent(callback.nationCode);
    }
}
