package com.melnetro.worldtalk.ui.chat.audio;

import app.net.ApiCallback;

/**
 * Result of finishOrder: nothing to show; failures reach only the base handler.
 */
class EmptyCallback extends ApiCallback<String> {

    final AudioCallPresenter presenter;

    EmptyCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
    }
}
