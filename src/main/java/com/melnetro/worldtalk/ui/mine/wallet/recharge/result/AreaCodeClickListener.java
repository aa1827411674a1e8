/*
 * Forwards taps on the area-code view to chooseAreaCode on the activity; the debouncing base class
 * drops a rapid repeat tap before it reaches doClick.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;

class AreaCodeClickListener extends butterknife.internal.DebouncingOnClickListener {
  final RechargeResultNewUserActivity_ViewBinding binding;
  final RechargeResultNewUserActivity activity;

  AreaCodeClickListener(RechargeResultNewUserActivity_ViewBinding binding, RechargeResultNewUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.chooseAreaCode();
  }
}
