/*
 * Forwards each click on the buy button to the activity's buy method, with ButterKnife's
 * debouncing base filtering out rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {

    final ChatExposureActivity_ViewBinding binding;
    final ChatExposureActivity  activity;

    BuyClickListener(ChatExposureActivity_ViewBinding binding, ChatExposureActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View p) {
        activity.buy();
    }

}
