/*
 * Rong IM callback for a received message: on success it calls the presenter's postMessageEvent
 * with true, and on error it does nothing.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ReceivedMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;

    ReceivedMessageCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(Message message) {
        this.presenter.postMessageEvent(message, true);
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
