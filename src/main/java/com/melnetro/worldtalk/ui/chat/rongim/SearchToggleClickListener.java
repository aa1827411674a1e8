/*
 * Passes clicks on the search icon to the fragment's toggleItem with the tapped view. The
 * ButterKnife debouncing base drops repeat clicks that arrive too close together.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchToggleClickListener extends DebouncingOnClickListener {

    final RongIMConversationChatFragment_ViewBinding binding;
    final RongIMConversationChatFragment fragment;

    SearchToggleClickListener(RongIMConversationChatFragment_ViewBinding binding, RongIMConversationChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toggleItem(view);
    }
}
