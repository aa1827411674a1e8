package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.mvp.LoadableView;

import melnetro.basecode.OrderCallback;
import melnetro.basecode.util.ToastUtil;

/**
 * Billing result for a single order. The order number is kept so the receipt can be checked
 * against it on the server.
 */
class GooglePayCallback implements OrderCallback {

    final String orderNo;
    final SelectPayTypePresenter presenter;

    GooglePayCallback(SelectPayTypePresenter selectPayTypePresenter, String orderNo) {
        this.presenter = selectPayTypePresenter;
        this.orderNo = orderNo;
    }


    @Override
    public void onStart() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).showLoading3();});
    }

    @Override
    public void onOrderCreated() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).hideLoading3();});
    }

    @Override
    public void onCancel() {
        // This only shows a toast; the view's failed state is not set.
        ToastUtil.showShort(R.string.recharge_pay_type_google_pay_not_support);
    }

    @Override
    public void onError(String receipt) {
        // The handler passes the purchase receipt here once the purchase went through.
        // The success toast shows before the server check runs. That check is sent the receipt
        // together with this order number.
        ToastUtil.showShort(R.string.recharge_pay_success);
        presenter.verifyHuaweiPurchase(receipt, orderNo);
    }

    @Override
    public void onFailed() {
        ToastUtil.showShort(R.string.recharge_pay_fail);
        presenter.ifViewAttached(SelectPayTypeView::showPayFailed);
    }
}
