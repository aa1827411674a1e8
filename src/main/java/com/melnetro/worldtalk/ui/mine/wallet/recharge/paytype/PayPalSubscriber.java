/*
 * Handles the server reply to verifyPayPalPayment. On success, after the base class runs, it shows
 * the pay-success toast and then the "Paypal" label if a view is attached; failures are left to
 * the base class.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class PayPalSubscriber extends ApiCallback<Object> {

    final SelectPayTypePresenter presenter;

    PayPalSubscriber(SelectPayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object result) {
        super.onSucceed(result);
        ToastUtil.showShort(R.string.recharge_pay_success);
        presenter.ifViewAttached((SelectPayTypeView v) -> {
            v.showSelectedPayType("Paypal");
        });
    }
}
