/*
 * Send callback that, after a successful send, deletes the sent message locally and removes the
 * private conversation with GlobalConfig.serviceCodeG. Attach and error events are ignored, so a
 * failed send leaves both the message and the conversation in place.
 */
package app.util;

import app.apollo.GlobalConfig;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

class DeleteAndRemoveCallback implements IRongCallback.ISendMessageCallback {
    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        int[] ids = {message.getMessageId()};
        // Both calls pass null callbacks, so whether the delete or the removal succeeds is not
        // reported.
        RongIMClient.getInstance().deleteMessages(ids, null);
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, GlobalConfig.serviceCodeG, null);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
