/*
 * Forwards taps on the real-name clear icon to the activity's shared onClick, through
 * ButterKnife's debouncing base, which drops repeat taps until the main thread re-enables clicks.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanNameClickListener extends DebouncingOnClickListener {
    final WithdrawalActivity_ViewBinding binding;
    final WithdrawalActivity activity;

    CleanNameClickListener(WithdrawalActivity_ViewBinding binding, WithdrawalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
