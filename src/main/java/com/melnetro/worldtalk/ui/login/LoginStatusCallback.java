package com.melnetro.worldtalk.ui.login;

import com.worldtalk.common.net.HttpCallback;

import e.b.a.e_2;

class LoginStatusCallback extends HttpCallback<e_2> {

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
    public void onSucceed(e_2 data) {
        try {
            presenter.view.hideLoading3();
            if (data != null) {
                LoginPresenter.loginAttempts = data.q("status");
            }
        } catch (Exception e) {

        }
    }
}
