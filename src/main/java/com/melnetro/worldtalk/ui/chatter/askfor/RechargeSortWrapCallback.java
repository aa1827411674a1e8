/*
 * Handles the answer to a recharge price request on behalf of the presenter: success and failure
 * both hide the view's loading indicator, and success also hands the price list to the view.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.mvp.LoadableView;
import app.net.ApiCallback;

class RechargeSortWrapCallback extends ApiCallback<RechargeSortWrapInfo> {

    final AskForBecomeChatterPresenter presenter;

    RechargeSortWrapCallback(AskForBecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo info) {
        super.onSucceed(info);
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // Each ifViewAttached step runs only while a view is attached, so a detached view gets no
        // calls.
        presenter.ifViewAttached(view -> view.showPriceList(info.payPrices));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }
}
