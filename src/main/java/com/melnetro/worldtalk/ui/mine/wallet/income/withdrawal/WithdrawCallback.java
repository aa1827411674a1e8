package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import app.net.ApiCallback;

import e.b.a.e_2;

/**
 * Base handling runs first in both outcomes, then the loading indicator shown by withdraw is
 * hidden.
 */
class WithdrawCallback extends ApiCallback<e_2> {
    final WithdrawalPresenter presenter;

    WithdrawCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        super.onFailed(code, errorMsg);
        presenter.withView(v -> v.hideLoading3());
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        // On success the view is told before the loading indicator is hidden.
        presenter.withView(v -> v.onWithdrawSucceed());
        presenter.withView(v -> v.hideLoading3());
    }
}
