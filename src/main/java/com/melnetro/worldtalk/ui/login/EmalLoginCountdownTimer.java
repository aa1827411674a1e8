/*
 * Counts down the resend delay for the verification code on EmalLoginUmengActivity. Each tick
 * shows the remaining seconds on the get-code label, and the button is restored when time runs
 * out.
 */
package com.melnetro.worldtalk.ui.login;

import android.os.CountDownTimer;

// 重写验证码输入框的倒计时事件
class EmalLoginCountdownTimer extends CountDownTimer {
    final EmalLoginUmengActivity activity;

    EmalLoginCountdownTimer(EmalLoginUmengActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The isFinishing checks keep the timer from touching views of a closing activity.
        if (!activity.isFinishing()) {
            activity.resetGetCodeButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Integer division truncates, so 59999 ms shows as "59s".
            String txt = String.valueOf(millisUntilFinished / 1000) + "s";
            activity.tvLoginInputCode.setText(txt);
        }
    }
}
