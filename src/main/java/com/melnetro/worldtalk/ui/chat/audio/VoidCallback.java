package com.melnetro.worldtalk.ui.chat.audio;

import app.net.ApiCallback;

/**
 * Result of marking the order as called: success tells the view the call is connected.
 */
class VoidCallback extends ApiCallback<Void> {

    final AudioCallPresenter presenter;

    VoidCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(VideoCallContract.View::onCallConnected);
    }
}
