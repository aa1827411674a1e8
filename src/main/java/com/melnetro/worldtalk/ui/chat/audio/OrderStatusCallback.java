package com.melnetro.worldtalk.ui.chat.audio;

import com.alibaba.fastjson.JSONObject;

import app.net.ApiCallback;

/**
 * Pushes the order status of the response to the view; failures reach only the base handler.
 */
class OrderStatusCallback extends ApiCallback<JSONObject> {

    final AudioCallPresenter presenter;

    OrderStatusCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (data == null) {
            return;
        }
        int status = data.getIntValue("orderStatus");
        presenter.ifViewAttached(view -> view.showCallStatus(status));
    }
}
