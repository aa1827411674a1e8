package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.mvp.LoadableView;

import melnetro.basecode.PayCallback;
import melnetro.basecode.util.ToastUtil;

/**
 * Progress and result of an in-app purchase. On success the receipt goes to the server check,
 * which updates the view.
 */
class InAppPurchaseCallback implements PayCallback {

    final SelectPayTypePresenter presenter;

    InAppPurchaseCallback(SelectPayTypePresenter selectPayTypePresenter) {
        this.presenter = selectPayTypePresenter;
    }


    @Override
    public void onStart() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).showLoading3();});
    }

    @Override
    public void onSuccess() {
        // Called when the handler's work is over, whatever the outcome.
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).hideLoading3();});
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed() {
        ToastUtil.showShort(R.string.recharge_pay_fail);
        presenter.ifViewAttached(SelectPayTypeView::showPayFailed);
    }

    @Override
    public void onError(String receipt) {
        // The handler passes the verified purchase data here (see HuaweiPayProvider).
        // No toast here; success is reported to the view only after the server check.
        presenter.verifyGooglePlayPurchase(receipt);
    }
}
