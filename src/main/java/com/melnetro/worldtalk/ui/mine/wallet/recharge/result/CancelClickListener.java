/*
 * Closes the activity when the cancel icon is tapped, using the same dismiss call as the
 * background listener, so the activity finishes without setting RESULT_OK.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;

class CancelClickListener extends butterknife.internal.DebouncingOnClickListener {
  final RechargeResultNewUserActivity_ViewBinding binding;
  final RechargeResultNewUserActivity activity;

  CancelClickListener(RechargeResultNewUserActivity_ViewBinding binding, RechargeResultNewUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
