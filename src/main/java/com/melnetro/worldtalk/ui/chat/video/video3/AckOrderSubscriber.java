/*
 * Handles the reply to the order acknowledgement sent by VideoCallPresenter.ackOrder. Failures go
 * to the base callback, and a successful reply is ignored.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.net.ApiCallback;

class AckOrderSubscriber extends ApiCallback<String> {
    AckOrderSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    private final VideoCallPresenter presenter;

    @Override
    public void onFailed(int code, String jsonStr) {
        super.onFailed(code, jsonStr);
    }

    @Override
    public void onSucceed(String data) {
    }
}
