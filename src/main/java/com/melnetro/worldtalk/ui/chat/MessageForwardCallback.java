package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.model.Message;

/**
 * Send callback that passes the message on to the presenter's image send once the previous step
 * reports it is ready to go.
 */
class MessageForwardCallback implements ChatPresenter.SendMessageCallBack {

    final ChatPresenter presenter;

    MessageForwardCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;

    }

    @Override
    public void onSend(Message message) {
        presenter.sendImage(message);
    }
}
