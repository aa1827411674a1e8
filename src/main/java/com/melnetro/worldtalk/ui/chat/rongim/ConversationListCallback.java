/*
 * Applies the outcome of a conversation list load to its chat fragment. A non-empty result marks
 * the conversations as loaded and is shown, either as the whole list or appended to the shared
 * adapter's data. An empty result or an error sets loadFinished, and an empty result also notifies
 * the fragment's empty listener when one is set.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.rong.ConversationLoadListener;
import com.melnetro.worldtalk.rong.UIConversation;

import java.util.List;

import melnetro.basecode.util.Logger;

class ConversationListCallback implements ConversationLoadListener<List<UIConversation>> {

    final RongIMConversationChatFragment fragment;

    ConversationListCallback(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        fragment.loadFinished = true;
    }

    @Override
    public void onLoaded(List<UIConversation> data, boolean isLoad) {
        Logger.log("----------------->>>getConversationList data = " + data.size() + "----是否加载 isLoad ：" + isLoad);
        if (data.size() > 0) {
            fragment.onConversationsLoaded();
            if (isLoad) {
                fragment.showConversations(data);
            } else {
                // Appends to the static adapter's current list, so all rows gathered so far are
                // shown again.
                RongIMConversationChatFragment.conversationAdapter.getData().addAll(data);
                fragment.showConversations(RongIMConversationChatFragment.conversationAdapter.getData());
            }
        } else {
            fragment.loadFinished = true;
            if (fragment.emptyListener == null) {
                return;
            }
            fragment.emptyListener.onEmpty();
        }
    }
}
