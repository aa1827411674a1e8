/*
 * Send callback whose success and error handlers both do nothing, so passing it to a send discards
 * the outcome.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.rong.MessageSendCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class NoopMessageCallback extends MessageSendCallback {
    final ChatPresenter chat;

    NoopMessageCallback(ChatPresenter chat) {
        this.chat = chat;
    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }
}
