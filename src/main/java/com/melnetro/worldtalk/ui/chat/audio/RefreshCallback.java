package com.melnetro.worldtalk.ui.chat.audio;

import app.net.ApiCallback;

/**
 * Result of cancelOrder: on success the presenter drops its order number.
 */
class RefreshCallback extends ApiCallback<String> {

    final AudioCallPresenter presenter;

    RefreshCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        presenter.clearOrderNo();
    }
}
