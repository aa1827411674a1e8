package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;

class EmailCodeCallback extends ApiCallback<Void> {
    final ForgetPresenter presenter;

    EmailCodeCallback(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void result) {
        ((ForgetTwoContract.View) this.presenter.view).hideLoading3();
        ((ForgetTwoContract.View) this.presenter.view).openForgetPage();
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        ((ForgetTwoContract.View) this.presenter.view).hideLoading3();
    }
}
