/*
 * Observer for the email code check: a success opens the email set-password step on the attached
 * view, while failures fall back to ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import app.net.ApiCallback;

class OpenSetPasswordObserver extends ApiCallback<Void> {
    final EmailVerifyCodePresenter presenter;

    OpenSetPasswordObserver(EmailVerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void v) {
        presenter.ifViewAttached(EmailVerifyContract.SendEmailVerifyCodeView::openEmailSetPassword);
    }
}
