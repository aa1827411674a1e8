/*
 * When the user asks for a new image in the dialog, shows loading and calls checkSmsCode with the
 * nation code and phone kept by the outer callback and the value 2. The request is registered with
 * addDisposable, and RegisterTwoImageVerifyCallback handles the reply.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class RegisterTwoVerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
  final RegisterTwoImageVerifyShowCallback outer;

  RegisterTwoVerifyRefreshListener(RegisterTwoImageVerifyShowCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onRefresh() {
    outer.activity.showLoading3();
    outer.activity.addDisposable(outer.activity.verifyCodeApi.checkSmsCode(outer.nationCode, outer.phone, 2, new RegisterTwoImageVerifyCallback(RegisterTwoVerifyRefreshListener.this)));
  }
}
