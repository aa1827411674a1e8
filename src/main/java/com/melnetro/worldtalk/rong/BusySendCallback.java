package com.melnetro.worldtalk.rong;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/**
 * For the CALL_BUSY command: nothing follows a send, a failure is only logged.
 */
class BusySendCallback extends MessageSendCallback {

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Logger.log(VideoCallUtil2.TAG, "CALL_BUSY not sent: " + errorCode);
    }
}
