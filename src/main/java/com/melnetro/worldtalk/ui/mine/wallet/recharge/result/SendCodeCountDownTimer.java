/*
 * Counts down the resend wait on the send-code text. Each tick writes the remaining seconds
 * through a formatted string, and onFinish enables the button again and puts back the label read
 * when the timer was built.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;

class SendCodeCountDownTimer extends CountDownTimer {
  final RechargeResultNewUserActivity activity;
  private final CharSequence sendLabel;

  SendCodeCountDownTimer(RechargeResultNewUserActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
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
    // Integer division rounds down, so 59,400 ms remaining shows as 59.
    activity.mTxtSendCode.setText(activity.getString(com.melnetro.worldtalk.huawei.R.string.withdraw_bind_phone_count_down, String.valueOf(millisUntilFinished / 1000)));
  }
}
