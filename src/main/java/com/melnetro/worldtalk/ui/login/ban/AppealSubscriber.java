/*
 * Turns a successful appeal reply into showSubmitSucceed on the attached view after the base
 * success handling; failures get only ApiCallback's own handling.
 */
package com.melnetro.worldtalk.ui.login.ban;

import app.net.ApiCallback;

class AppealSubscriber extends ApiCallback<Void> {

    final AppealPresenter presenter;

    AppealSubscriber(AppealPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(AppealContract.AppealView::showSubmitSucceed);
    }
}
