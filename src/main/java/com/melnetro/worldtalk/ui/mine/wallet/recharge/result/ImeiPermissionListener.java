/*
 * Receives the outcome of the phone-state permission request started by sendVerifyCode; only when
 * it is granted does it read the IMEI and send the code, so a refusal sends nothing.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import app.util.PermissionHelper;
import app.util.PermissionUtils;

class ImeiPermissionListener implements PermissionHelper.OnPermissionListener {
  final RechargeResultNewUserActivity activity;

  ImeiPermissionListener(RechargeResultNewUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean isGet) {
    if (isGet) {

      activity.imei = PermissionUtils.getImei(activity);
      activity.submitBind();
    }
  }
}
