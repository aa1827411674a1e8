/*
 * Shows the price list returned for onCallStateChanged's request when a view is attached; failures
 * get only the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

class PayPricesSubscriber extends ApiCallback<RechargeSortWrapInfo> {

    final Audio1CallPresenter presenter;

    PayPricesSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo response) {
        super.onSucceed(response);
        presenter.ifViewAttached(view->{
            // Only the payPrices field of the wrapper is passed to the view.
            view.showRechargeList(response.payPrices);
        });
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }
}
