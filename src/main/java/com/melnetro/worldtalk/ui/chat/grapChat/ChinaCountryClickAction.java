/*
 * Click handler for the China container. ButterKnife's debouncing base drops rapid repeat clicks,
 * and onSelectCountry gets the view so the activity can tell which container was tapped.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChinaCountryClickAction extends DebouncingOnClickListener {
    final GrapChatActivity_ViewBinding binding;
    final GrapChatActivity activity;

    ChinaCountryClickAction(GrapChatActivity_ViewBinding binding, GrapChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSelectCountry(view);
    }
}
