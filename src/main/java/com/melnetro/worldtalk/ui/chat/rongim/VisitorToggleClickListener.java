package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards the visitor row click to toggleItem. toggleItem must tell views apart by their id.
 */
class VisitorToggleClickListener extends c_2 {

    final RongIMConversationChatFragment_ViewBinding binding;
    final RongIMConversationChatFragment fragment;

    VisitorToggleClickListener(RongIMConversationChatFragment_ViewBinding binding, RongIMConversationChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.toggleItem(p0);
    }
}
