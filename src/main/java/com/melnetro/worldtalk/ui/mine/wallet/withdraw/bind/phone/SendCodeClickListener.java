/*
 * Sends debounced taps on the send-code view to the activity's sendVerifyCode; the same path runs
 * when the activity calls performClick on that view as it opens.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeClickListener extends DebouncingOnClickListener {
  final WithDrawBindPhoneActivity_ViewBinding binding;
  final WithDrawBindPhoneActivity activity;

  SendCodeClickListener(WithDrawBindPhoneActivity_ViewBinding binding,
      WithDrawBindPhoneActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.sendVerifyCode();
  }
}
