package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;
import e.b.a.e_2;

class LoginPresenterCallback extends ApiCallback<e_2> {
  final RegisterOnePresenter outer;

  LoginPresenterCallback(RegisterOnePresenter outer) {
    this.outer = outer;
  }

  /**
   * Failure only hides loading. On success, loading stays shown until handleLoginResult decides.
   */
  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    ((LoginContract.View) outer.view).hideLoading3();
  }

  @Override
  public void onSucceed(e_2 resultJson) {
    outer.handleLoginResult(resultJson);
  }
}
