/*
 * Observer for the email send-code request: on success it asks the attached view to start its
 * email countdown, and failures fall to the ApiCallback defaults.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import app.net.ApiCallback;

class CodeCountdownObserver extends ApiCallback<Void> {
    final EmailVerifyCodePresenter presenter;

    CodeCountdownObserver(EmailVerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void v) {
        presenter.ifViewAttached(EmailVerifyContract.SendEmailVerifyCodeView::startEmailCountdown);
    }
}
