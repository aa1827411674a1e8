package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.a.c_2;

/**
 * Shares onSelectCountry with the global container; that method tells them apart by view.
 */
class ChinaCountryClickAction extends c_2 {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    ChinaCountryClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onSelectCountry(p0);
    }
}
