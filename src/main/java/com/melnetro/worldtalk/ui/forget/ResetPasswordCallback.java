/*
 * Finishes the password-reset request. On success it saves the JSON reply through
 * LoginHelper.saveLoginInfo and calls the view's onVerifyFinished, leaving loading shown; on
 * failure it runs the base error handling and then hides loading.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import app.util.LoginHelper;

class ResetPasswordCallback extends ApiCallback<com.alibaba.fastjson.JSONObject> {
    final ForgetPresenter presenter;

    ResetPasswordCallback(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        this.presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject json) {
        LoginHelper.saveLoginInfo(json, true);
        this.presenter.view.onVerifyFinished();
    }
}
