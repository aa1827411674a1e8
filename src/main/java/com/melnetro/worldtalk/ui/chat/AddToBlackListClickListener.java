/*
 * Debounced click handler that ChatActivity_ViewBinding installs on the add-to-blacklist button.
 * Accepted clicks go to ChatActivity.onViewClick with the clicked view, so the shared handler can
 * tell this button from the others.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddToBlackListClickListener extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    AddToBlackListClickListener(ChatActivity_ViewBinding binding,
                                ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClick(v);
    }
}
