/*
 * Receives the pay price list requested by loadPayPrices. A success hides loading and passes
 * result.payPrices to showPayPrices, while a failure only hides loading.
 */
package com.melnetro.worldtalk.ui.chatter;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.mvp.LoadableView;
import app.net.ApiCallback;

class PayPricesObserver extends ApiCallback<RechargeSortWrapInfo> {
    final BecomeChatterPresenter presenter;

    PayPricesObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LoadableView::hideLoading3);
        presenter.ifViewAttached(view -> view.showPayPrices(result.payPrices));
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        // On failure the view only loses its loading indicator; showPayPrices is not called.
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }
}
