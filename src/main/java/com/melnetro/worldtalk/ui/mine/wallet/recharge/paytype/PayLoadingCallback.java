/*
 * Receives the result of the status query that payWithIapSdk starts. It shows the loading
 * indicator when the query starts, hides it when the query finishes, and tells the attached view
 * when the product is not supported.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import app.mvp.LoadableView;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import melnetro.basecode.QueryCallback;

class PayLoadingCallback implements QueryCallback {

    final SelectPayTypePresenter presenter;

    PayLoadingCallback(SelectPayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSupported) {
        // A supported result does nothing here; only the unsupported case reaches the view.
        if (!isSupported) {
            presenter.ifViewAttached(SelectPayTypeView::showPayNotSupported);
        }
    }

    @Override
    public void onStart() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).showLoading3();});
    }

    @Override
    public void onFinish() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).hideLoading3();});
    }
}
