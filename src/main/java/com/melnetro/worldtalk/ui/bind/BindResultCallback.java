package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

/**
 * Result of the bind request. Success reports the bound phone (with its nation code) or e-mail;
 * code 114 means the account is already bound elsewhere.
 */
class BindResultCallback extends ApiCallback<String> {

    final BindPresenter presenter;
    final String phone;
    final String email;
    final String nationCode;

    BindResultCallback(BindPresenter presenter, String phone, String email, String nationCode) {
        this.presenter = presenter;
        this.phone = phone;
        this.email = email;
        this.nationCode = nationCode;
    }

    @Override
    public void onSucceed(String data) {
        presenter.view.hideLoading3();
        presenter.view.showBindResult(nationCode, phone, email);
    }

    @Override
    public void onFailed(int code, String message) {
        presenter.view.hideLoading3();
        if (code == 114) {
            presenter.view.showPhoneExists(phone != null ? phone : email);
        } else {
            super.onFailed(code, message);
        }
    }
}
