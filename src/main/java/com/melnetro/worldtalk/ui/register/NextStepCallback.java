/*
 * Reports a request with no reply body to the presenter's view: loading is hidden either way, and
 * only success calls onNextStep. RegisterPresenter uses it for changePhone.
 */
package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;

class NextStepCallback extends ApiCallback<Void> {

    final RegisterPresenter presenter;

    NextStepCallback(RegisterPresenter presenter) {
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
