package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.a.c_2;

/**
 * Click handler for the join button; it forwards the view to onClick.
 */
class JoinClickAction extends c_2 {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    JoinClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onClick(p0);
    }
}
