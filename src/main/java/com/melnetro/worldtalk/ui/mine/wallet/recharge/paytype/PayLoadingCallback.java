package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import app.mvp.LoadableView;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import melnetro.basecode.IapSupportCallback;

/**
 * Relays IAP SDK support checks and loading progress to the view, and does nothing when no view is
 * attached.
 */
class PayLoadingCallback implements IapSupportCallback {

    final SelectPayTypePresenter presenter;

    PayLoadingCallback(SelectPayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSupportChecked(boolean isSupported) {
        // Only an unsupported result reaches the view; a supported one is not reported.
        if (!isSupported) {
            presenter.ifViewAttached(SelectPayTypeView::showPayNotSupported);
        }
    }

    @Override
    public void onLoadingStart() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).showLoading3();});
    }

    @Override
    public void onLoadingEnd() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).hideLoading3();});
    }
}
