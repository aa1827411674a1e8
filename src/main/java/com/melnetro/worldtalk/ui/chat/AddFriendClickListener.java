/*
 * Debounced click handler that ChatActivity_ViewBinding installs on the add-friend button. Each
 * click it accepts is passed, with the clicked view, to the activity's shared onViewClick handler.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendClickListener extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    AddFriendClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClick(v);
    }
}
