package com.melnetro.worldtalk.rong;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/**
 * For the grab-chat order command: nothing follows a send, a failure is only logged.
 */
class GrapChatSendCallback extends MessageSendCallback {

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Logger.log(VideoCallUtil2.TAG, "MSG_RECEIVE_MSG_GRAP_CHAT not sent: " + errorCode);
    }
}
