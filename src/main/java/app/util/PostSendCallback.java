/*
 * Send callback that, on a successful send, posts a MessagePositionHolder on the default EventBus
 * wrapping the sent message with position 0. Subscribers registered there receive it; attach and
 * error events are ignored.
 */
package app.util;

import app.chat.event.MessagePositionHolder;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class PostSendCallback implements IRongCallback.ISendMessageCallback {
    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        EventBus.getDefault().post(new MessagePositionHolder(message, 0));
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
