/*
 * Keeps an in-memory message in step with an extra value stored through the Rong client. On a true
 * result it sets the extra on the captured message and posts a MessageStateHolder on the default
 * EventBus; a false result or an error changes nothing.
 */
package com.melnetro.worldtalk.rong;

import app.chat.event.MessageStateHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class ExtraUpdateCallback extends RongIMClient.ResultCallback<Boolean> {
    final Message message;
    final String extra;

    ExtraUpdateCallback(Message message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        if (aBoolean) {
            message.setExtra(extra);
            EventBus.getDefault().post(new MessageStateHolder(message));
            // Logged under VideoCallUtil.TAG, unlike the B variant.
            Logger.log(VideoCallUtil.TAG, "更新Message extra:"+extra);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
