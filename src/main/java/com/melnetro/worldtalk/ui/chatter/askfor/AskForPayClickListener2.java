/*
 * Passes a debounced click on a bound view straight to the activity's onClick, so the activity
 * decides what the tap does by looking at the view it receives.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForPayClickListener2 extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    AskForPayClickListener2(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
