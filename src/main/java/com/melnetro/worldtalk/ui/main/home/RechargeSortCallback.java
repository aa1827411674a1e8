/*
 * Passes the pay price list from a recharge sort response to the home content view, after the base
 * success handling, when a view is attached.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

class RechargeSortCallback extends ApiCallback<RechargeSortWrapInfo> {

    final HomeContentPresenter presenter;

    RechargeSortCallback(HomeContentPresenter homeContentPresenter) {

        presenter=homeContentPresenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached((HomeContract.HomeContentView view) -> {
            // Only payPrices is forwarded; the rest of the response is not used here.
            view.showSortList(data.payPrices);
        });
    }
}
