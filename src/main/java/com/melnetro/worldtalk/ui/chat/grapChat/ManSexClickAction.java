/*
 * Click handler for the man container; it shares onSelectSex with the woman container, so the
 * activity tells them apart by the view.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManSexClickAction extends DebouncingOnClickListener {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    ManSexClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSelectSex(view);
    }
}
