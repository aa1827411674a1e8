/*
 * A debounced click handler that MineWalletActivity_ViewBinding attaches to the red recharge view.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedRechargeClickListener extends DebouncingOnClickListener {

    final MineWalletActivity_ViewBinding binding;

    final MineWalletActivity activity;

    RedRechargeClickListener(MineWalletActivity_ViewBinding binding, MineWalletActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // onClick routes by view id alone and starts RechargeActivity with REQUEST_RECHARGE,
        // passing 1 where the blue button passes 10.
        activity.onClick(view);
    }
}
