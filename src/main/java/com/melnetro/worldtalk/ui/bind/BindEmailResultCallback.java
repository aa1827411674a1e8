/*
 * Handles the reply to BindPresenter.submitBind. On success the view is asked to confirm, using
 * the values captured when the request was made.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

class BindEmailResultCallback extends ApiCallback<Void> {

    final BindPresenter presenter;
    final String nationCode;
    final String phone;
    /**
     * Holds the email from submitBind, which the confirm dialog receives as its third value.
     */
    final String code;

    BindEmailResultCallback(BindPresenter presenter, String nationCode, String phone, String code) {
        this.presenter = presenter;
        this.nationCode = nationCode;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSucceed(Void data) {
        presenter.view.showConfirmDialog(nationCode, phone, code);
    }

    @Override
    public void onFailed(int code, String message) {
        // On failure the base handling runs first, and then the loading indicator is hidden.
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }
}
