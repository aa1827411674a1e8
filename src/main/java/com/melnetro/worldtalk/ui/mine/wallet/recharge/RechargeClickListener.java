package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced recharge button, so a double tap opens the pay screen only once.
 */
class RechargeClickListener extends DebouncingOnClickListener {

    final RechargeActivity_ViewBinding binding;
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity_ViewBinding binding, RechargeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.recharge();
    }
}
