/*
 * Hides the loading indicator on either outcome. On success it copies the response's "status"
 * integer into the static LoginPresenter.loginAttempts.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;


class LoginStatusCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;

    LoginStatusCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        try {
            presenter.view.hideLoading3();
            if (data != null) {
                // fastjson's getIntValue yields 0 when "status" is absent; any exception in the
                // block is swallowed, leaving loginAttempts unchanged.
                LoginPresenter.loginAttempts = data.getIntValue("status");
            }
        } catch (Exception e) {

        }
    }
}
