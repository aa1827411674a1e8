/*
 * When the Rong client returns the message, passes it and the silent flag to
 * VideoCallUtil2.sendDialing, then makes it current on VideoCallManager2, AudioCallManager and
 * CallManager, and posts a position-0 MessagePositionHolder. It never skips the managers and never
 * touches VideoCallManager. Errors are ignored.
 */
package com.melnetro.worldtalk.rong;

import app.call.AudioCallManager;
import app.call.CallManager;
import app.call.VideoCallManager2;
import app.chat.event.MessagePositionHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class LiteSendCallback extends RongIMClient.ResultCallback<Message> {
    final boolean silent;

    LiteSendCallback(boolean silent) {
        this.silent = silent;
    }

    @Override
    public void onSuccess(Message message) {
        VideoCallUtil2.sendDialing(message, silent);
        VideoCallManager2.getInstance().setMessage(message);
        AudioCallManager.getInstance().setMessage(message);
        CallManager.getInstance().setMessage(message);
        EventBus.getDefault().post(new MessagePositionHolder(message, 0));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
