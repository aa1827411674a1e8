/*
 * Countdown that drives the send-code button's label while the button is locked; when it finishes
 * it re-enables the button, restores the captured label and sets the accent color.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;

class SendCodeCountDownTimer extends CountDownTimer {
    final ForgetWithdrawPasswordActivity activity;
    private final CharSequence sendLabel;

    SendCodeCountDownTimer(ForgetWithdrawPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // Captured once at construction, so the timer must be built before any tick overwrites the
        // label.
        this.sendLabel = activity.mTxtSendCode.getText();
    }

    @Override
    public void onFinish() {
        activity.mTxtSendCode.setEnabled(true);
        activity.mTxtSendCode.setText(sendLabel);
        activity.mTxtSendCode.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by integer division: 42,700 ms left shows 42.
        activity.mTxtSendCode.setText(activity.getString(com.melnetro.worldtalk.huawei.R.string.withdraw_bind_phone_count_down, String.valueOf(millisUntilFinished / 1000)));
    }
}
