/*
 * Handles the password request's result: after the base success handling, it calls
 * onChangePasswordSuccess on the presenter's attached view.
 */
package com.melnetro.worldtalk.ui.set.password;

import app.net.ApiCallback;

class ResetPasswordSubscriber extends ApiCallback<Void> {
    final ResetPasswordPresenter presenter;

    ResetPasswordSubscriber(ResetPasswordPresenter presener) {
        this.presenter = presener;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        presenter.ifViewAttached(ResetPasswordContract.ResetPasswordView::onChangePasswordSuccess);
    }
}
