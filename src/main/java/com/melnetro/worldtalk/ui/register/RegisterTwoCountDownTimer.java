/*
 * Counts down on RegisterTwoActivity's regain text. Each tick renders the wait message with the
 * seconds shown in the theme colour, and the end calls enableRegainButton; both steps are skipped
 * once the activity is finishing.
 */
package com.melnetro.worldtalk.ui.register;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;

import com.melnetro.worldtalk.huawei.R;

class RegisterTwoCountDownTimer extends CountDownTimer {

    final RegisterTwoActivity activity;

    RegisterTwoCountDownTimer(RegisterTwoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.enableRegainButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            String secondStr = String.valueOf(millisUntilFinished / 1000);
            String countStr = activity.getString(R.string.register_two_verify_code_wait, secondStr);
            SpannableString countSpan = new SpannableString(countStr);
            // The span runs over the first match of secondStr: with 42 s left it starts at
            // indexOf("42") and covers two characters.
            countSpan.setSpan(activity.themeColorSpan,
                    countStr.indexOf(secondStr),
                    countStr.indexOf(secondStr) + secondStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activity.tvRegainCode.setText(countSpan);
        }
    }
}
