/*
 * Debounced click handler for the send-code button that calls the activity's sendVerifyCode; it
 * also receives the performClick made when the screen opens.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeClickListener extends DebouncingOnClickListener {
    final ForgetWithdrawPasswordActivity_ViewBinding binding;
    final ForgetWithdrawPasswordActivity activity;

    SendCodeClickListener(ForgetWithdrawPasswordActivity_ViewBinding binding, ForgetWithdrawPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendVerifyCode();
    }
}
