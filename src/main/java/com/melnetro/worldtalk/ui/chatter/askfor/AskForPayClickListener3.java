/*
 * Sends a click from a bound view, after Butter Knife's debouncing, to the activity's shared
 * onClick handler, which tells views apart by the view argument it receives.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForPayClickListener3 extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    AskForPayClickListener3(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
