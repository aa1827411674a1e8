/*
 * Handles the trade gateway reply. On success it notifies the view only if the view is still
 * attached, which avoids calling a destroyed activity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import app.net.ApiCallback;

class PayGatewayCallback extends ApiCallback<String> {

    final ExposurePresenter presenter;

    PayGatewayCallback(ExposurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        presenter.ifViewAttached(ExposureContract.ExposureView::onExposureSuccess);
    }
}
