/*
 * Once the IM client answers a status update, posts the stored message as an event with false.
 * Success and error take the same path, so the event is posted in both cases.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class UpdateStatusCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatPresenter presenter;
    final Message message;

    UpdateStatusCallback(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        presenter.postMessageEvent(message, false);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.postMessageEvent(message, false);
    }
}
