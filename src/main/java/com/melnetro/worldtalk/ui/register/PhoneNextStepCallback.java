/*
 * Handles replies the same way as NextStepCallback, but is used by RegisterPresenter.verifyCode:
 * loading is hidden on both outcomes and only success calls onNextStep.
 */
package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;

class PhoneNextStepCallback extends ApiCallback<Void> {

    final RegisterPresenter presenter;

    PhoneNextStepCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void result) {
        presenter.view.hideLoading3();
        presenter.view.onNextStep();
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }
}
