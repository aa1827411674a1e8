/*
 * Debounced click handler for the confirm button that forwards each accepted click to the
 * activity's confirm(); butterknife's debouncing drops clicks that arrive too soon after another.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final ForgetWithdrawPasswordActivity_ViewBinding binding;
    final ForgetWithdrawPasswordActivity activity;

    ConfirmClickListener(ForgetWithdrawPasswordActivity_ViewBinding binding, ForgetWithdrawPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm();
    }
}
