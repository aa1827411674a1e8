/*
 * Success callback for PayDrillProductPresenter's price request. A null result becomes an empty
 * PayDrillProductInfoWrapInfo, so showProduct always gets an object, and nothing is delivered when
 * no view is attached.
 */
package com.melnetro.worldtalk.ui.common;

import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;

import app.net.ApiCallback;

/**
 * Passes the loaded product prices to the attached view.
 */
class ProductPriceObserver extends ApiCallback<PayDrillProductInfoWrapInfo> {

    final PayDrillProductPresenter presenter;

    ProductPriceObserver(PayDrillProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(PayDrillProductInfoWrapInfo data) {
        super.onSucceed(data);
        PayDrillProductInfoWrapInfo wrapInfo = data == null ? new PayDrillProductInfoWrapInfo() : data;
        presenter.ifViewAttached(view -> view.showProduct(wrapInfo));
    }
}
