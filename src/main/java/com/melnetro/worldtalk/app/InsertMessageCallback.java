/*
 * Handles the result of inserting a message locally. On success it posts the inserted Message to
 * EventBus, paired with the position held by its TranslatedMessageInserter. Errors are ignored.
 */
package com.melnetro.worldtalk.app;

import app.chat.event.MessagePositionHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class InsertMessageCallback extends RongIMClient.ResultCallback<Message> {
    final TranslatedMessageInserter owner;

    InsertMessageCallback(TranslatedMessageInserter inserter) {
        owner = inserter;
    }

    @Override
    public void onSuccess(Message message) {
        MessagePositionHolder holder = new MessagePositionHolder(message, owner.position);
        EventBus.getDefault().post(holder);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
