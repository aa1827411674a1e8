package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

/**
 * Result of checking the e-mail code typed on the binding screen. A correct code goes on to the
 * confirm step.
 */
class BindCodeCallback extends ApiCallback<Void> {

    final BindPresenter presenter;
    final String email;
    final String code;

    BindCodeCallback(BindPresenter presenter, String email, String code) {
        this.presenter = presenter;
        this.email = email;
        this.code = code;
    }

    @Override
    public void onSucceed(Void data) {
        presenter.view.hideLoading3();
        presenter.view.showConfirmDialog(null, null, email);
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }
}
