package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.a.c_2;

/**
 * Shares onSelectSex with the woman container; that method tells them apart by view.
 */
class ManSexClickAction extends c_2 {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    ManSexClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onSelectSex(p0);
    }
}
