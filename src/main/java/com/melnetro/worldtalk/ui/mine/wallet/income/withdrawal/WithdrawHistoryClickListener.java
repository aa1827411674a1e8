/*
 * Forwards taps on the withdrawal history view to the activity's shared onClick, through
 * ButterKnife's debouncing base, which drops repeat taps until the main thread re-enables clicks.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawHistoryClickListener extends DebouncingOnClickListener {
    final WithdrawalActivity_ViewBinding binding;
    final WithdrawalActivity activity;

    WithdrawHistoryClickListener(WithdrawalActivity_ViewBinding binding, WithdrawalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
