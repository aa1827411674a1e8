/*
 * Finishes a withdrawal request: success tells the attached view that the withdrawal went through,
 * and both outcomes hide the loading indicator that the presenter's withdraw showed.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class WithdrawCallback extends ApiCallback<JSONObject> {
    final WithdrawalPresenter presenter;

    WithdrawCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        super.onFailed(code, errorMsg);
        presenter.ifViewAttached(v -> v.hideLoading3());
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        // Each step checks attachment on its own, so a detached view skips both steps.
        presenter.ifViewAttached(v -> v.onWithdrawSucceed());
        presenter.ifViewAttached(v -> v.hideLoading3());
    }
}
