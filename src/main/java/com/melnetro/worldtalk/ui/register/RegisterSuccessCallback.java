/*
 * Used when the image check is skipped after code -3. A successful reply tells the activity that
 * the verification code was sent, while a failure gets only the base handling.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class RegisterSuccessCallback extends ApiCallback<JSONObject> {
  final ImageVerifyRequestCallback parent;

  RegisterSuccessCallback(ImageVerifyRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onSucceed(JSONObject jsonNode) {
    super.onSucceed(jsonNode);
    parent.activity.onVerifyCodeSent();
  }
}
