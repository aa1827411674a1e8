package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;

/**
 * Shows the remaining seconds on the send-code button, then re-enables it when time runs out.
 */
class CodeCountDownTimer extends CountDownTimer {
    /**
     * This is a strong reference to the activity. The timer must be cancelled on destroy, which
     * the activity does.
     */
    final WithDrawBindPhoneActivity acitivy;
    /**
     * The button label shown before the first tick, put back when time runs out.
     */
    private CharSequence sendCodeLabel;
    /**
     * @param millisInFuture    表示以「 毫秒 」為單位倒計時的總數
     *                          ，例如 millisInFuture = 1000為1秒
     * @param countDownInterval 表示 間隔數 ；
     *                          例如：countDownInterval = 1000 ; 表示每 1000 毫秒 會回調一次onTick()方法
     */
    CodeCountDownTimer(WithDrawBindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        acitivy = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (sendCodeLabel == null) {
            sendCodeLabel = acitivy.mTxtSendCode.getText();
        }
        // Integer division rounds down. 59500 ms shows 59.
        acitivy.mTxtSendCode.setText(acitivy.getString(com.melnetro.worldtalk.huawei.R.string.withdraw_bind_phone_count_down, String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        if (sendCodeLabel != null) {
            acitivy.mTxtSendCode.setText(sendCodeLabel);
        }
        acitivy.mTxtSendCode.setEnabled(true);
        acitivy.mTxtSendCode.setTextColor(ContextCompat.getColor(acitivy, R.color.colorAccent));
    }
}
