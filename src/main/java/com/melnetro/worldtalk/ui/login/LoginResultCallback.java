/*
 * Finishes a password or other login request for LoginPresenter.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;

import app.net.ApiCallback;
import app.util.AvatarUtil;

class LoginResultCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;

    LoginResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        // If handleLoginResponse returns true, the response counts as handled and only the loading
        // view is hidden. Otherwise checkLoginResult with true chooses between login success,
        // which also marks the app logged in, and a network error. The success branch does not
        // call hideLoading3.
        if (presenter.handleLoginResponse(data)) {
            presenter.view.hideLoading3();
        } else {
            if (AvatarUtil.checkLoginResult(data, true)) {
                presenter.view.onLoginSucceed();
                AppSettings.markLoggedIn();
            } else {
                presenter.view.hideLoading3();
                presenter.view.showNetworkError();
            }
        }
    }
}
