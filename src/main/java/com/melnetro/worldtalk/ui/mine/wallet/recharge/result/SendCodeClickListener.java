/*
 * Starts the send-code flow by calling sendVerifyCode, which asks for the phone-state permission
 * first; the debouncing base drops a fast repeated tap.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;

class SendCodeClickListener extends butterknife.internal.DebouncingOnClickListener {
  final RechargeResultNewUserActivity_ViewBinding binding;
  final RechargeResultNewUserActivity activity;

  SendCodeClickListener(RechargeResultNewUserActivity_ViewBinding binding, RechargeResultNewUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.sendVerifyCode();
  }
}
