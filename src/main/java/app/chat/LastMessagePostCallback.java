/*
 * When a delete succeeds, posts the Message of the last MessageEntity in the held list to the
 * default EventBus. The list is read at callback time, so it reflects any changes made after the
 * delete was requested; a null or empty list posts nothing.
 */
package app.chat;

import com.melnetro.worldtalk.data.MessageEntity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class LastMessagePostCallback extends RongIMClient.ResultCallback<Boolean> {
    final List messages;

    LastMessagePostCallback(List messages) {
        this.messages = messages;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        if (messages != null && messages.size() > 0) {
            MessageEntity model = (MessageEntity) messages.get(messages.size() - 1);
            Message iMessageInfo = model.mMessage;
            EventBus.getDefault().post(iMessageInfo);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
