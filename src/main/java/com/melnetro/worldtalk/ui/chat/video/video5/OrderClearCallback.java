/*
 * Subscriber for VideoCallPresenter.cancelOrder: success clears the presenter's order number and
 * tells the view the order is done, while failure keeps orderNo so cancelOrder can run again.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import app.net.ApiCallback;

class OrderClearCallback extends ApiCallback<String> {

    final VideoCallPresenter presenter;

    OrderClearCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String data) {
        presenter.clearOrderNo();
    }
}
