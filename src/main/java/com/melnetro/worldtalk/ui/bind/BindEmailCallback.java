/*
 * Handles the reply to the email code request that BindPresenter.requestCode sends. Success ends
 * loading and reports the bind as done.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

class BindEmailCallback extends ApiCallback<Void> {

    final BindPresenter presenter;
    final String email;

    BindEmailCallback(BindPresenter presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void onSucceed(Void data) {
        presenter.view.hideLoading3();
        presenter.view.onBindSuccess();
    }

    @Override
    public void onFailed(int code, String message) {
        presenter.view.hideLoading3();
        // Code 114 shows the exists notice with this email. Any other failure falls back to the
        // base callback's handling.
        if (code == 114) {
            presenter.view.showPhoneExists(email);
        } else {
            super.onFailed(code, message);
        }
    }
}
