/*
 * Subscriber for VideoCallPresenter.confirmOrder: a successful response is ignored and orderNo
 * stays set, while a failure gets only ApiCallback's default handling.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import app.net.ApiCallback;

class OrderCancelCallback extends ApiCallback<String> {

    final VideoCallPresenter presenter;

    OrderCancelCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String data) {

    }
}
