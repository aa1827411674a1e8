/*
 * Keeps an in-memory message in step with an extra value stored through the Rong client. The
 * constructor captures the message and the new extra, and onSuccess copies the extra onto that
 * same object before posting it. onError does nothing, so after a failed update the message and
 * its listeners keep the old extra.
 */
package com.melnetro.worldtalk.rong;

import app.chat.event.MessageStateHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class ExtraUpdateCallbackB extends RongIMClient.ResultCallback<Boolean> {
    final Message message;
    final String extra;

    ExtraUpdateCallbackB(Message message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // The extra is applied locally and announced only when the update reports true. It logs
        // under VideoCallUtil2.TAG.
        if (aBoolean) {
            message.setExtra(extra);
            EventBus.getDefault().post(new MessageStateHolder(message));
            Logger.log(VideoCallUtil2.TAG, "更新Message extra:"+extra);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
