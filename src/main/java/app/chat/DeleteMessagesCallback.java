/*
 * Forwards the result of a whole-conversation delete to an optional caller callback, passing the
 * success value or error code through unchanged. With a null callback both results do nothing.
 */
package app.chat;

import io.rong.imlib.RongIMClient;

class DeleteMessagesCallback extends RongIMClient.ResultCallback<Boolean> {
    final RongIMClient.ResultCallback callback;

    DeleteMessagesCallback(RongIMClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        aBoolean.booleanValue();
        if (callback != null)
            callback.onSuccess(aBoolean);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null)
            callback.onError(errorCode);
    }
}
