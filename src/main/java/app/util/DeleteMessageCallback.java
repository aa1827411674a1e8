/*
 * Send callback that deletes a message from local storage once it has been sent successfully,
 * keeping the conversation itself; attach and error events do nothing.
 */
package app.util;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class DeleteMessageCallback implements IRongCallback.ISendMessageCallback {
    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        // deleteMessages takes an array of ids, so the single sent id is wrapped in one.
        int[] ids = {message.getMessageId()};
        RongIMClient.getInstance().deleteMessages(ids, null);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
