package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.LoadableView;
import melnetro.basecode.PayCallback;
import melnetro.basecode.util.ToastUtil;

/**
 * Maps payment handler events onto the screen. Each view call is skipped while no view is
 * attached.
 */
class PayFlowCallback implements PayCallback {
    final MineTranslatePresenter presenter;

    PayFlowCallback(MineTranslatePresenter mineTranslatePresenter) {
        this.presenter = mineTranslatePresenter;
    }

    @Override
    public void onStart() {
        presenter.ifViewAttached(LoadableView::showLoading3);
    }

    @Override
    public void onSuccess() {
        // Called when the handler's work is over, whatever the outcome.
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onCancel() {
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showLoading());
    }

    @Override
    public void onFailed() {
        // The failure toast is shown even when no view is attached.
        ToastUtil.showShort(R.string.recharge_pay_fail);
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPayFailed());
    }


    @Override
    public void onError(String s) {
        // The handler passes the verified purchase data here (see HuaweiPayProvider).
        // The string from the handler is not used. Only the success screen is shown.
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPayResult());
    }
}
