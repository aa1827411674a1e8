/*
 * On a successful result, posts the Message on the default EventBus wrapped in a
 * MessageStateHolder marked unread and deleted. Errors are dropped without any action.
 */
package app.util;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import app.chat.event.MessageStateHolder;

class MessagePostCallback extends RongIMClient.ResultCallback<Message> {

    @Override
    public void onSuccess(Message message) {
        MessageStateHolder event = new MessageStateHolder(message);
        event.setRead(false);
        event.setDeleted(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
