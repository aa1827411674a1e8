/*
 * Relays send results of CallManager commands. Attach and success are ignored, and a failure goes
 * to the manager's listener if one is set.
 */
package app.call;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class CallMessageCallback implements IRongCallback.ISendMessageCallback {

    final CallManager owner;

    CallMessageCallback(CallManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode e) {
        // The listener is read when the error arrives, so one installed by a later init() receives
        // it.
        if (owner.callListener != null) {
            owner.callListener.onSendError(message, e);
        }
    }
}
