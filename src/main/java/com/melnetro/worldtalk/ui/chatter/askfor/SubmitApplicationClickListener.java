/*
 * Calls the activity's onClick with the clicked view for every debounced click. The held binding
 * is not consulted.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitApplicationClickListener extends DebouncingOnClickListener {
    final AskForBecomeChatterActivity_ViewBinding binding;
    final AskForBecomeChatterActivity activity;

    SubmitApplicationClickListener(AskForBecomeChatterActivity_ViewBinding binding, AskForBecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
