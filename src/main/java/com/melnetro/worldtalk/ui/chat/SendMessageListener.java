/*
 * IM send callback for ImageSendHelper: it publishes the message after the send ends, and on
 * failure it also logs the error and passes the code to the presenter.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class SendMessageListener implements IRongCallback.ISendMessageCallback {

    final ImageSendHelper holder;

    SendMessageListener(ImageSendHelper sendHelper) {
        this.holder = sendHelper;
    }

    @Override
    public void onAttached(Message message) {

    }


    @Override
    public void onSuccess(Message message) {
        holder.presenter.postMessageEvent(message, false);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        holder.presenter.logRongError(errorCode, "消息发送失败");
        // The failed message is still published so the UI can show its failed state before the
        // error code is handled.
        holder.presenter.postMessageEvent(message, false);
        holder.presenter.handleErrorCode(errorCode);
    }
}
