/*
 * Passes the raw reply of requestPayment to parseOrderNo, which pulls out the order number;
 * failures get only the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import app.net.ApiCallback;

class OrderNoSubscriber extends ApiCallback<String> {

    final Audio1CallPresenter presenter;

    OrderNoSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String response) {
        super.onSucceed(response);
        presenter.parseOrderNo(response);
    }
}
