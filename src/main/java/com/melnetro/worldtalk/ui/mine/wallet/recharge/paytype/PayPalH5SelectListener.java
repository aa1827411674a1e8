/*
 * Forwards a click to the activity's selectPayPalH5 through ButterKnife's debouncing base class,
 * which drops a click that arrives while an earlier one is still being handled.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPalH5SelectListener extends DebouncingOnClickListener {
    final SelectPayTypeActivity activity;

    PayPalH5SelectListener(SelectPayTypeActivity_ViewBinding selectPayTypeActivity_ViewBinding, SelectPayTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectPayPalH5();
    }
}
