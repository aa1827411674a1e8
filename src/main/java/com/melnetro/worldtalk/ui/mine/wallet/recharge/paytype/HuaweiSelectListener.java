/*
 * Passes a click on to the activity's selectHuaWei through ButterKnife's debouncing base class, so
 * a click is dropped while an earlier one is still being handled.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuaweiSelectListener extends DebouncingOnClickListener {
    final SelectPayTypeActivity activity;

    HuaweiSelectListener(SelectPayTypeActivity_ViewBinding selectPayTypeActivity_ViewBinding, SelectPayTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectHuaWei();
    }
}
