/*
 * Hands each debounced click to the pay activity's onClick with the clicked view. The view's id,
 * matched in that switch, decides between commit, clear, pick and pay.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCommitClickListener extends DebouncingOnClickListener {
    final AskForBecomeChatterPayActivity_ViewBinding binding;
    final AskForBecomeChatterPayActivity activity;

    PayCommitClickListener(AskForBecomeChatterPayActivity_ViewBinding binding, AskForBecomeChatterPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
