/*
 * Ends the e-mail code check that ForgetPresenter.submitEmailCodeWithGraphic starts. On success it
 * hides the loading indicator and opens the reset page on the view; on failure it runs the base
 * error handling and then hides the indicator.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;

class EmailCodeCallback extends ApiCallback<Void> {
    final ForgetPresenter presenter;

    EmailCodeCallback(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void result) {
        this.presenter.view.hideLoading3();
        this.presenter.view.openForgetPage();
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        this.presenter.view.hideLoading3();
    }
}
