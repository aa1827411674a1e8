/*
 * Send callback for a ChatPresenter message. Success and error both call onResume and then post
 * the message event. Error also logs the Rong error code and then hands it to handleErrorCode,
 * after the event is posted. onAttached only logs.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class ChatSendCallback implements IRongCallback.ISendMessageCallback {
    final ChatPresenter chat;

    ChatSendCallback(ChatPresenter chat) {
        this.chat = chat;
    }

    @Override
    public void onAttached(Message message) {
        Logger.d(ChatPresenter.TAG, "@消息本地保存成功");
    }

    @Override
    public void onSuccess(Message message) {
        chat.onResume();
        chat.postMessageEvent(message, true);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        chat.onResume();
        chat.logRongError(errorCode, "@消息发送失败");
        chat.postMessageEvent(message, true);
        chat.handleErrorCode(errorCode);
    }
}
