/*
 * Debounced click listener that passes the clicked view to ForgetOneActivity.onViewClick, which
 * chooses the action from that view; the stored binding reference is never read here.
 */
package com.melnetro.worldtalk.ui.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetOneBackClickListener extends DebouncingOnClickListener {
    final ForgetOneActivity_ViewBinding binding;
    final ForgetOneActivity target;

    ForgetOneBackClickListener(ForgetOneActivity_ViewBinding binding, ForgetOneActivity forgetOneActivity) {
        this.binding = binding;
        this.target = forgetOneActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
