/*
 * Delegates each debounced click to AskForBecomeChatterActivity's onClick, handing over the
 * clicked view unchanged.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToPayClickListener extends DebouncingOnClickListener {
    final AskForBecomeChatterActivity_ViewBinding binding;
    final AskForBecomeChatterActivity activity;

    ToPayClickListener(AskForBecomeChatterActivity_ViewBinding binding, AskForBecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
