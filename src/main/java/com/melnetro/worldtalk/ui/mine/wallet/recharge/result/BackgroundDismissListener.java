/*
 * Closes the activity through dismiss when the background container is tapped; taps on the inner
 * content view are consumed by that view's own empty listener and do not arrive here.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;

class BackgroundDismissListener extends butterknife.internal.DebouncingOnClickListener {
  final RechargeResultNewUserActivity_ViewBinding binding;
  final RechargeResultNewUserActivity activity;

  BackgroundDismissListener(RechargeResultNewUserActivity_ViewBinding binding, RechargeResultNewUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
