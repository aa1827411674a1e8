/*
 * Passes the raw trade gateway response from createTradeOrder to the presenter, which parses the
 * order number from it; failures use the handling inherited from ApiCallback.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import app.net.ApiCallback;

class OrderCreatedCallback extends ApiCallback<String> {

    final VideoCallPresenter presenter;

    OrderCreatedCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        presenter.handleOrderResponse(data);
    }
}
