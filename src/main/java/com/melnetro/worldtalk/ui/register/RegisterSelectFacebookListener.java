/*
 * Passes the third-party info from a successful Facebook login to
 * RegisterSelectActivity.loginWithThirdInfo. Cancel and error do nothing here, not even hiding a
 * loading indicator.
 */
package com.melnetro.worldtalk.ui.register;

import app.util.FacebookLogin;
import com.melnetro.worldtalk.data.ThirdLoginInfo;

class RegisterSelectFacebookListener implements FacebookLogin.FacebookListener {
  final RegisterSelectActivity activity;

  RegisterSelectFacebookListener(RegisterSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginSuccess(ThirdLoginInfo thirdLoginInfo) {
    activity.loginWithThirdInfo(thirdLoginInfo);
  }

  @Override
  public void onLoginCancel() {
  }

  @Override
  public void onLoginError(String message) {
  }
}
