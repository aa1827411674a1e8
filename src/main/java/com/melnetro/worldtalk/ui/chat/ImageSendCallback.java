/*
 * Tracks one image send through the IM client: it swaps the uploaded copy into the activity,
 * forwards progress, and publishes the message on success or failure.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class ImageSendCallback extends RongIMClient.SendImageMessageCallback {

    final ChatPresenter presenter;
    final Message message;

    ImageSendCallback(ChatPresenter chatPresenter, Message finalMessage) {
        this.presenter = chatPresenter;
        this.message = finalMessage;
    }

    @Override
    public void onAttached(Message attachedMessage) {
        // Logs the original message id, not the attached one.
        Logger.print("message:" + message.getMessageId());
        // The activity replaces the original local message with the attached one, then that
        // original is deleted by id, so the list does not show both.
        presenter.activity.attachUploadMessage(this.message, attachedMessage);
        presenter.deleteMessageById(this.message.getMessageId());
    }

    @Override
    public void onError(Message m, RongIMClient.ErrorCode errorCode) {
        // scheduleMediaSend is called with the original message on both failure and success, so
        // the send queue moves on either way.
        presenter.scheduleMediaSend(this.message);
        presenter.logRongError(errorCode, "图片消息发送失败");
        // The message from the client is published, not the stored original.
        presenter.postMessageEvent(m, false);
        presenter.handleErrorCode(errorCode);
    }

    @Override
    public void onProgress(Message m, int progress) {
        presenter.activity.updateUploadProgress(m, progress);
    }


    @Override
    public void onSuccess(Message newMessage) {
        presenter.postMessageEvent(newMessage, false);
        presenter.scheduleMediaSend(this.message);
    }
}
