/*
 * Handles sendRegisterCode's reply: loading is hidden either way, and success calls
 * onVerifyCodeSent. Failure code 103 hands the stored phone to onPhoneAlreadyExists, while other
 * failure codes do nothing more.
 */
package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;

class SendSmsCallback extends ApiCallback<Void> {

    final RegisterPresenter presenter;
    final String phone;

    SendSmsCallback(RegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSucceed(Void result) {
        presenter.view.hideLoading3();
        presenter.view.onVerifyCodeSent();
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();
        if (code == 103) {
            presenter.view.onPhoneAlreadyExists(phone);
        }
    }
}
