/*
 * Drives the resend label of ForgetTwoActivity: each tick writes the wait message with the
 * remaining seconds highlighted, and the finish restores the resend link. Both steps do nothing
 * once the activity is finishing.
 */
package com.melnetro.worldtalk.ui.forget;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;

import com.melnetro.worldtalk.huawei.R;

class ForgetTwoCountDownTimer extends CountDownTimer {
    final ForgetTwoActivity activity;
    ForgetTwoCountDownTimer(ForgetTwoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // Integer division rounds down, so 59,400 ms shows as "59" and the last second shows
            // "0".
            String remainSecond = String.valueOf(millisUntilFinished / 1000);
            String msg = activity.getString(R.string.register_two_verify_code_wait, remainSecond);
            SpannableString spannableString = new SpannableString(msg);
            // The span covers the first place the digits appear in the formatted message, from
            // that index to index plus their length.
            spannableString.setSpan(activity.highlightSpan, msg.indexOf(remainSecond), msg.indexOf(remainSecond) + remainSecond.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activity.tvRegainCode.setText(spannableString);
        }
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.resetRegainButton();
        }
    }
}
