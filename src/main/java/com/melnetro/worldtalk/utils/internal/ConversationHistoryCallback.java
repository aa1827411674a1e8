/*
 * Continues InternalFloatView's send flow after the conversation list is fetched. Either way it
 * calls sendInternalHello with the input field's current text and then showSendingState. Only a
 * successful fetch first caches the conversations' languages.
 */
package com.melnetro.worldtalk.utils.internal;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import melnetro.basecode.util.Logger;

class ConversationHistoryCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final InternalFloatView floatView;

    ConversationHistoryCallback(InternalFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        floatView.cacheConversationLanguages(conversations);
        floatView.sendInternalHello(floatView.inputEdit.getText().toString());
        floatView.showSendingState();
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        Logger.log("InternalFloatView", "拉取聊天历史失败：" + e);
        floatView.sendInternalHello(floatView.inputEdit.getText().toString());
        floatView.showSendingState();
    }
}
