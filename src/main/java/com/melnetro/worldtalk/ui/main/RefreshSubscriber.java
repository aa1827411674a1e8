/*
 * Ends the loading shown by showRefreshing on both outcomes. Only success goes on to
 * refreshHomeData, after the loading is hidden, and each call reaches the view only if one is
 * still attached.
 */
package com.melnetro.worldtalk.ui.main;

import app.net.ApiCallback;

class RefreshSubscriber extends ApiCallback<Void> {

    final MainPresenter presenter;

    RefreshSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(MainContract.MainView::hideLoading3);
        presenter.ifViewAttached(MainContract.MainView::refreshHomeData);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);
        presenter.ifViewAttached(MainContract.MainView::hideLoading3);
    }
}
