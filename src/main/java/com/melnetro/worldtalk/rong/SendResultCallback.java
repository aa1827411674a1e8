/*
 * Handles a returned message: it always goes to VideoCallUtil.sendDialing and a position-0
 * MessagePositionHolder, while VideoCallManager gets it only when saveLocally is false.
 */
package com.melnetro.worldtalk.rong;

import app.call.VideoCallManager;
import app.chat.event.MessagePositionHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class SendResultCallback extends RongIMClient.ResultCallback<Message> {

    final boolean saveLocally;

    SendResultCallback(boolean saveLocally) {
        this.saveLocally = saveLocally;
    }

    @Override
    public void onSuccess(Message message) {
        VideoCallUtil.sendDialing(message);
        // The test is inverted: saveLocally true is the case that leaves VideoCallManager
        // untouched.
        if (!saveLocally){
            VideoCallManager.getInstance().setMessage(message);
        }
        EventBus.getDefault().post(new MessagePositionHolder(message, 0));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
