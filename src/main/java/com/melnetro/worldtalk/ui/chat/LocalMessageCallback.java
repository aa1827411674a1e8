/*
 * Forwards a message returned by a local Rong call to postMessageEvent with true; the error branch
 * has no body.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class LocalMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;

    LocalMessageCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(Message message) {
        this.presenter.postMessageEvent(message, true);
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
