/*
 * Handles the price-tier response requested by loadPayPrices; on success it hides the loading
 * indicator and passes the payPrices list to the view.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.mvp.LoadableView;
import app.net.ApiCallback;

class PayPricesCallback extends ApiCallback<RechargeSortWrapInfo> {

    final TicketPresenterImpl presenter;

    PayPricesCallback(TicketPresenterImpl presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSucceed(RechargeSortWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(LoadableView::hideLoading3);
        presenter.ifViewAttached(view -> view.showRechargeSorts(data.payPrices));
    }

    @Override
    public void onFailed(int code, String msg) {
        // On failure only the indicator is hidden, and the activity keeps whatever tier it had, so
        // a tap on pay with none stored asks for prices again.
        super.onFailed(code, msg);
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }
}
