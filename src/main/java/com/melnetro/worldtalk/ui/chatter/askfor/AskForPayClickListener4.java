/*
 * Routes a debounced click on a bound view to the activity's onClick; the Butter Knife base class
 * decides whether a tap passes, and this subclass only forwards it.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForPayClickListener4 extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    AskForPayClickListener4(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
