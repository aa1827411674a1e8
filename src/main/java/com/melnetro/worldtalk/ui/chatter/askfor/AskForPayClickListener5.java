/*
 * Forwards a bound view's click, once Butter Knife's debouncing lets it through, to the activity's
 * single onClick method, which gets the tapped view as its argument.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForPayClickListener5 extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    AskForPayClickListener5(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
