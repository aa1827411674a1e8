/*
 * Countdown for the get-code button. Each tick writes the whole seconds left into the button text,
 * and at the end the button is restored.
 */
package com.melnetro.worldtalk.ui.bind;

import android.os.CountDownTimer;

class GainCodeCountDownTimer extends CountDownTimer {
    final BindActivity activity;

    GainCodeCountDownTimer(BindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The isFinishing check stops a timer that outlives the screen from touching its views.
        if (!activity.isFinishing()) {
            activity.showGainCodeButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Integer division rounds down, so 4,999 ms left shows as "4s".
            String time = String.valueOf(millisUntilFinished / 1000) + "s";
            activity.tvGainCode.setText(time);
        }
    }

}
