/*
 * Forwards a click from a bound view to the activity's onClick; Butter Knife's
 * DebouncingOnClickListener calls doClick only for clicks it does not filter out, which drops
 * rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForPayClickListener1 extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    AskForPayClickListener1(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
