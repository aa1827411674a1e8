/*
 * When the Rong client returns the message, it goes to VideoCallUtil.sendDialing and is always set
 * on VideoCallManager, and a position-0 MessagePositionHolder is posted. Errors are ignored.
 */
package com.melnetro.worldtalk.rong;

import app.call.VideoCallManager;
import app.chat.event.MessagePositionHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class PlainSendCallback extends RongIMClient.ResultCallback<Message> {
    @Override
    public void onSuccess(Message message) {
        VideoCallUtil.sendDialing(message);
        VideoCallManager.getInstance().setMessage(message);
        EventBus.getDefault().post(new MessagePositionHolder(message, 0));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
