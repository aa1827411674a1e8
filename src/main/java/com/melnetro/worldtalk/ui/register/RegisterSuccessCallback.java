package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Used for the -3 retry, where no dialog is shown. Success goes straight to onVerifyCodeSent.
 */
class RegisterSuccessCallback extends ApiCallback<e_2> {
  final ImageVerifyRequestCallback parent;

  RegisterSuccessCallback(ImageVerifyRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onSucceed(e_2 jsonNode) {
    super.onSucceed(jsonNode);
    parent.activity.onVerifyCodeSent();
  }
}
