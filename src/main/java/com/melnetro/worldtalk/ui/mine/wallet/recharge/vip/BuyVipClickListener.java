/*
 * Debounced click handler that forwards a tap to OpenVipActivity.buyVIP, holding the view binding
 * and activity it was built with and ignoring the clicked view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyVipClickListener extends DebouncingOnClickListener {

    final OpenVipActivity_ViewBinding binding;
    final OpenVipActivity activity;
    BuyVipClickListener(OpenVipActivity_ViewBinding binding,OpenVipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.buyVIP();
    }
}
