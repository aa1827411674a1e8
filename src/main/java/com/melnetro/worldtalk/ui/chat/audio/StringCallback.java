package com.melnetro.worldtalk.ui.chat.audio;

import app.net.ApiCallback;

/**
 * Result of the trade order: the raw body goes to the presenter, which reads the order number.
 */
class StringCallback extends ApiCallback<String> {

    final AudioCallPresenter presenter;

    StringCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        presenter.restoreOrderNo(data);
    }
}
