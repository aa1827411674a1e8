/*
 * Relays the outcome of each hello sent through the Rong client to InternalHelloTool. Success and
 * error both call onMessageSent, so a failed message does not stop the tool from moving on.
 */
package com.melnetro.worldtalk.utils.internal;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class HelloSendCallback implements IRongCallback.ISendMessageCallback {
    final InternalHelloTool owner;

    HelloSendCallback(InternalHelloTool owner) {
        this.owner = owner;
    }

    /**
     * Only the final outcome, success or error, advances the tool.
     */
    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        owner.onMessageSent();
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode e) {
        // The error's numeric code and its name are logged under the tool's tag before the tool
        // advances.
        Logger.log(InternalHelloTool.TAG, "Error code:" + e.getValue() + "  Msg:" + e);
        owner.onMessageSent();
    }
}
