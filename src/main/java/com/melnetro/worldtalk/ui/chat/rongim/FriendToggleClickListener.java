/*
 * Routes clicks on the friend row to the fragment's toggleItem with the tapped view. The
 * ButterKnife debouncing base ignores clicks that come too soon after the previous one.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendToggleClickListener extends DebouncingOnClickListener {

    final RongIMConversationChatFragment_ViewBinding binding;
    final RongIMConversationChatFragment fragment;

    FriendToggleClickListener(RongIMConversationChatFragment_ViewBinding binding, RongIMConversationChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toggleItem(view);
    }
}
