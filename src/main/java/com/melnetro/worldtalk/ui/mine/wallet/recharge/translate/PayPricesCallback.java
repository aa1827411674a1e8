/*
 * Passes the payPrices list from a successful price response to the view, if one is still
 * attached, after the base callback's own success handling.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

class PayPricesCallback extends ApiCallback<RechargeSortWrapInfo> {
    final MineTranslatePresenter presenter;

    PayPricesCallback(MineTranslatePresenter mineTranslatePresenter) {
        this.presenter = mineTranslatePresenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo rechargeSortWrapInfo) {
        super.onSucceed(rechargeSortWrapInfo);
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPrices(rechargeSortWrapInfo.payPrices));
    }
}
