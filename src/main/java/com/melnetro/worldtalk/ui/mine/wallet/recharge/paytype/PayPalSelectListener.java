/*
 * Sends a click on to the activity's selectPayPal; the ButterKnife debouncing base class ignores a
 * click made while an earlier one is still being handled.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPalSelectListener extends DebouncingOnClickListener {
    final SelectPayTypeActivity activity;

    PayPalSelectListener(SelectPayTypeActivity_ViewBinding selectPayTypeActivity_ViewBinding, SelectPayTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectPayPal();
    }
}
