/*
 * A debounced click handler that MineWalletActivity_ViewBinding attaches to the blue recharge
 * view.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlueRechargeClickListener extends DebouncingOnClickListener {

    final MineWalletActivity_ViewBinding binding;

    final MineWalletActivity activity;

    BlueRechargeClickListener(MineWalletActivity_ViewBinding binding, MineWalletActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // onClick routes by view id alone, and this id starts RechargeActivity with
        // REQUEST_RECHARGE.
        activity.onClick(view);
    }
}
