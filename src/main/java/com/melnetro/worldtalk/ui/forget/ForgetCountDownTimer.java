/*
 * Drives a resend countdown on ForgetOneActivity: each tick writes the remaining whole seconds
 * plus "s" into tvInputDownTimeCode, and on finish it calls resetCodeButton.
 */
package com.melnetro.worldtalk.ui.forget;

import android.os.CountDownTimer;

class ForgetCountDownTimer extends CountDownTimer {

    final ForgetOneActivity activity;

    ForgetCountDownTimer(ForgetOneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Both callbacks skip the UI update once the activity is finishing, so a late tick does
        // not touch a closing screen.
        if (!activity.isFinishing()) {
            activity.resetCodeButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Integer division truncates, so 59500 ms shows as "59s" and the last partial second
            // shows "0s".
            String time = String.valueOf(millisUntilFinished / 1000) + "s";
            activity.tvInputDownTimeCode.setText(time);
        }
    }

}
