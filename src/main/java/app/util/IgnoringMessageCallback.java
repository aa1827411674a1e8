/*
 * Result callback for Message results whose success and error handlers do nothing, letting a
 * caller fill the callback parameter while ignoring the outcome.
 */
package app.util;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class IgnoringMessageCallback extends RongIMClient.ResultCallback<Message> {
    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
