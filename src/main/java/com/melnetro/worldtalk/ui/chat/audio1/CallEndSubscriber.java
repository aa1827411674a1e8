/*
 * Handles the reply to cancelOrder: success clears the presenter's order number, while failure
 * runs only the base ApiCallback handling and keeps the number.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import app.net.ApiCallback;

class CallEndSubscriber extends ApiCallback<String> {

    final Audio1CallPresenter presenter;

    CallEndSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String response) {
        presenter.resetOrderNo();
    }
}
