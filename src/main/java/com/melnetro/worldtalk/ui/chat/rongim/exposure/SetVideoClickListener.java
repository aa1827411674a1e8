/*
 * Forwards each click on the watch-video button to the activity's setVideo method, with
 * ButterKnife's debouncing base filtering out rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetVideoClickListener extends DebouncingOnClickListener {
    final ChatExposureActivity_ViewBinding binding;
    final ChatExposureActivity activity;

    SetVideoClickListener(ChatExposureActivity_ViewBinding binding, ChatExposureActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View p) {
        activity.setVideo();
    }
}
