/*
 * Forwards a debounced tap to WithdrawActivity.applyWithDraw; ButterKnife's
 * DebouncingOnClickListener calls doClick, and the stored view binding is not read there.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyWithdrawClickListener extends DebouncingOnClickListener {
    final WithdrawActivity_ViewBinding binding;
    final WithdrawActivity activity;

    ApplyWithdrawClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.applyWithDraw();
    }
}
