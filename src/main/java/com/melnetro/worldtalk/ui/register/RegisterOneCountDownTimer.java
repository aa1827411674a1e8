/*
 * Counts down on RegisterOneActivity's code button, writing the whole seconds left on each tick
 * and calling resetVerifyButton at the end. Both steps are skipped once the activity is finishing.
 */
package com.melnetro.worldtalk.ui.register;

import android.os.CountDownTimer;

class RegisterOneCountDownTimer extends CountDownTimer {

    final RegisterOneActivity activity;

    RegisterOneCountDownTimer(RegisterOneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.resetVerifyButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Integer division truncates, so 4500 ms left shows as 4s.
            String countStr = String.valueOf(millisUntilFinished / 1000) + "s";
            activity.tvRegisterInputCode.setText(countStr);
        }
    }
}
