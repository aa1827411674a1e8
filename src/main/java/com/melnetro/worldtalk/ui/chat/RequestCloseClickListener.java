/*
 * Debounced click handler that ChatActivity_ViewBinding installs on the close icon of the
 * add-friend request container. Clicks go to ChatActivity.onViewClick with the clicked view.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestCloseClickListener extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    RequestCloseClickListener(ChatActivity_ViewBinding binding,
                              ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClick(v);
    }
}
