/*
 * Handles the deletion request's result: after the base success handling runs, it calls
 * onLogoutSuccess on the presenter's attached view.
 */
package com.melnetro.worldtalk.ui.set.logout;

import app.net.ApiCallback;

class LogoutSubscriber extends ApiCallback<Void> {
    final LogoutPresenter presenter;

    LogoutSubscriber(LogoutPresenter presener) {
        this.presenter = presener;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LogoutContract.LogoutView::onLogoutSuccess);
    }
}
