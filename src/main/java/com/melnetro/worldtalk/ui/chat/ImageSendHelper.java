/*
 * Final send step for a prepared message: hands it to the IM client with no push content or push
 * data, and reports through a SendMessageListener built on this helper.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ImageSendHelper implements ChatPresenter.SendMessageCallBack {
    final ChatPresenter presenter;

    ImageSendHelper(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSend(Message message) {
        RongIMClient.getInstance().sendMessage(message, null, null, new SendMessageListener(this));
    }
}
