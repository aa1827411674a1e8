/*
 * Forwards clicks on the video button to AppealActivity.seeVideo. ButterKnife's debouncing base
 * drops rapid repeat clicks that arrive before it re-enables itself on the main thread.
 */
package com.melnetro.worldtalk.ui.login.ban;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeVideoClickListener extends DebouncingOnClickListener {

    final AppealActivity_ViewBinding binding;

    final AppealActivity activity;

    SeeVideoClickListener(AppealActivity_ViewBinding binding, AppealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.seeVideo();
    }
}
