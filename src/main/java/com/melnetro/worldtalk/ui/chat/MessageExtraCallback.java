/*
 * Publishes a message after its extra is updated, whatever the outcome.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class MessageExtraCallback extends RongIMClient.ResultCallback<Boolean> {

    final Message message;
    final ChatPresenter presenter;

    MessageExtraCallback(ChatPresenter chatPresenter, Message message) {
        this.presenter = chatPresenter;
        this.message = message;

    }


    @Override
    public void onSuccess(Boolean success) {
        // The Boolean result is ignored; both paths post the same event, so the UI refreshes even
        // when the update failed.
        presenter.postMessageEvent(message, false);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.postMessageEvent(message, false);
    }
}
