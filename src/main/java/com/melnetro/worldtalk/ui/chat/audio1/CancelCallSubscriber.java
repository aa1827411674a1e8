/*
 * Handles the reply to finishOrder; neither outcome changes presenter state, and failure gets only
 * the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import app.net.ApiCallback;

class CancelCallSubscriber extends ApiCallback<String> {

    final Audio1CallPresenter presenter;

    CancelCallSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String response) {
    }
}
