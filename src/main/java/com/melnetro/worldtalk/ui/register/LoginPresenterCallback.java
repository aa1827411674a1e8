/*
 * Sends the reply to the login request back to RegisterOnePresenter. A failure hides the loading
 * indicator after the base handling, and a success passes the JSON to handleLoginResult, which
 * decides whether the login worked.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class LoginPresenterCallback extends ApiCallback<JSONObject> {
  final RegisterOnePresenter outer;

  LoginPresenterCallback(RegisterOnePresenter outer) {
    this.outer = outer;
  }

  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    outer.view.hideLoading3();
  }

  @Override
  public void onSucceed(JSONObject resultJson) {
    outer.handleLoginResult(resultJson);
  }
}
