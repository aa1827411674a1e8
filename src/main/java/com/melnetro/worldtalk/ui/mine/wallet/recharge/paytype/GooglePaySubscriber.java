/*
 * Handles the server reply for verifyHuaweiPurchase: on success it lets the base class run and
 * then shows the "Google Pay" label if a view is attached, and failures are left to the base
 * class.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import app.net.ApiCallback;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

class GooglePaySubscriber extends ApiCallback<Object> {

    final SelectPayTypePresenter presenter;

    GooglePaySubscriber(SelectPayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object result) {
        super.onSucceed(result);
        presenter.ifViewAttached((SelectPayTypeView v) -> {
            v.showSelectedPayType("Google Pay");
        });
    }
}
