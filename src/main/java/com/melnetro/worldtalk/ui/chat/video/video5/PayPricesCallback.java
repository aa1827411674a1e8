/*
 * Subscriber for VideoCallPresenter.loadPayPrices: on success the price list inside the wrapper
 * goes to the view's showPayPrices; on failure the view is not told, and only ApiCallback's
 * default handling runs.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

class PayPricesCallback extends ApiCallback<RechargeSortWrapInfo> {

    final VideoCallPresenter presenter;

    PayPricesCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(view -> view.showPayPrices(data.payPrices));
    }
}
