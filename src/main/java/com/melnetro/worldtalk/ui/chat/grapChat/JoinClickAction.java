/*
 * Click handler for the join button, which forwards the debounced click to the activity's onClick.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinClickAction extends DebouncingOnClickListener {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    JoinClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
