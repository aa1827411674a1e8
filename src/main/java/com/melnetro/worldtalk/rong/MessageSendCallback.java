package com.melnetro.worldtalk.rong;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;

/**
 * Send callback whose attach step does nothing; subclasses answer onSuccess and onError.
 */
public abstract class MessageSendCallback implements IRongCallback.ISendMessageCallback {

    public void onAttached(Message message) {
    }
}
