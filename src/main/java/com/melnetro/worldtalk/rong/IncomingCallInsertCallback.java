/*
 * Runs once the Rong client returns the inserted message. It calls VideoCallUtil2.sendDialing
 * first, then, unless skipStore is set, makes the message current on four call managers, and in
 * every success case posts a MessagePositionHolder at position 0. Errors are ignored.
 */
package com.melnetro.worldtalk.rong;

import app.call.AudioCallManager;
import app.call.CallManager;
import app.call.VideoCallManager;
import app.call.VideoCallManager2;
import app.chat.event.MessagePositionHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * isVideo is passed on to sendDialing. skipStore decides whether the sent message is handed to the
 * call managers.
 */
class IncomingCallInsertCallback extends RongIMClient.ResultCallback<Message> {
    final boolean isVideo;
    final boolean skipStore;

    IncomingCallInsertCallback(boolean isVideo, boolean skipStore) {
        this.isVideo = isVideo;
        this.skipStore = skipStore;
    }

    @Override
    public void onSuccess(Message message) {
        VideoCallUtil2.sendDialing(message, isVideo);
        // When skipStore is true, this callback does not replace the message the four managers
        // already hold.
        if (!skipStore) {
            VideoCallManager2.getInstance().setMessage(message);
            VideoCallManager.getInstance().setMessage(message);
            AudioCallManager.getInstance().setMessage(message);
            CallManager.getInstance().setMessage(message);
        }
        EventBus.getDefault().post(new MessagePositionHolder(message, 0));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
