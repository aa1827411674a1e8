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
    public void onLoadingShow() {
        presenter.ifViewAttached(LoadableView::showLoading3);
    }

    @Override
    public void onLoadingHide() {
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onPayProcessing() {
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showLoading());
    }

    @Override
    public void onPayFailed() {
        // The failure toast is shown even when no view is attached.
        ToastUtil.showShort(R.string.recharge_pay_fail);
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPayFailed());
    }


    @Override
    public void onPaySucceeded(String s) {
        // The string from the handler is not used. Only the success screen is shown.
        presenter.ifViewAttached((MineTranslateContract.MineTranslateView view) -> view.showPayResult());
    }
}
