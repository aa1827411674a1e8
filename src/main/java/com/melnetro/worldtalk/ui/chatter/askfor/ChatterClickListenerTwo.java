package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ChatterClickListener. The view id, not this class, decides what the click
 * does.
 */
class ChatterClickListenerTwo extends DebouncingOnClickListener {
    final AskForBecomeChatterActivity_ViewBinding binding;
    final AskForBecomeChatterActivity activity;

    ChatterClickListenerTwo(AskForBecomeChatterActivity_ViewBinding binding, AskForBecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
