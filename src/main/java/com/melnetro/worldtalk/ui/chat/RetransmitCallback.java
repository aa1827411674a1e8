/*
 * Send callback that sends the message's content again as a new message to the presenter's current
 * conversation.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class RetransmitCallback implements ChatPresenter.SendMessageCallBack {
    final ChatPresenter presenter;

    RetransmitCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }


    @Override
    public void onSend(Message message) {
        // A new Message is built from the content alone, so the target and conversation type come
        // from the presenter, not from the original message.
        Message imageMessage = Message.obtain(presenter.targetId, presenter.conversationType, message.getContent());
        // Push content and push data are passed as null.
        RongIMClient.getInstance().sendMessage(imageMessage, null, null, new PresenterSendCallback(this));
    }
}
