/*
 * Follows a third-party authorization through ShareAuthHelper for RegisterSelectActivity. onStart
 * shows the loading indicator and cancel and error hide it. Completion hands the user data map and
 * platform name to onThirdPartyUserInfo and leaves loading shown for the next step. Each event is
 * also logged under the activity's tag.
 */
package com.melnetro.worldtalk.ui.register;

import app.picture.style.ShareAuthHelper;
import melnetro.basecode.util.Logger;

import java.util.Map;

class RegisterSelectUMAuthListener implements ShareAuthHelper.UMAuthListener {
  final RegisterSelectActivity activity;

  RegisterSelectUMAuthListener(RegisterSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Map<String, String> data, String platform) {
    Logger.logWithTag(RegisterSelectActivity.TAG, "Complete.");
    activity.onThirdPartyUserInfo(data, platform);
  }

  @Override
  public void onCancel() {
    activity.hideLoading3();
    Logger.logWithTag(RegisterSelectActivity.TAG, "Cancel login.");
  }

  @Override
  public void onError(Throwable e) {
    Logger.logWithTag(RegisterSelectActivity.TAG, e.getMessage());
    activity.hideLoading3();
  }

  @Override
  public void onStart() {
    Logger.logWithTag(RegisterSelectActivity.TAG, "Start login.");
    activity.showLoading3();
  }
}
