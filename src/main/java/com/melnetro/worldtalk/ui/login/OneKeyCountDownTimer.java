/*
 * Drives the get-code countdown on OneKeyThirdLoginActivity and skips every update once the
 * activity is finishing.
 */
package com.melnetro.worldtalk.ui.login;

import android.os.CountDownTimer;

class OneKeyCountDownTimer extends CountDownTimer {
    final OneKeyThirdLoginActivity activity;

    OneKeyCountDownTimer(OneKeyThirdLoginActivity oneKeyThirdLoginActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = oneKeyThirdLoginActivity;
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            // At the end the get-code button is reset.
            activity.resetGetCodeButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Shows whole seconds left, truncated, so 59500 ms displays "59s".
            String text = String.valueOf(millisUntilFinished / 1000L) + "s";
            activity.tvLoginInputCode.setText(text);
        }
    }
}
