/*
 * Sends a tap on the submit text to bind, which validates the verification code and the contact
 * field before asking the presenter to verify them.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;

class BindClickListener extends butterknife.internal.DebouncingOnClickListener {
  final RechargeResultNewUserActivity_ViewBinding binding;
  final RechargeResultNewUserActivity activity;

  BindClickListener(RechargeResultNewUserActivity_ViewBinding binding, RechargeResultNewUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.bind();
  }
}
