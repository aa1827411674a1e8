/*
 * Bridges registerWithPassword's reply: failure hides loading, while success passes the JSON to
 * RegisterPresenter.handleRegisterResult, which picks the view call from saveUserData's result.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class RegisterResultCallback extends ApiCallback<JSONObject> {

    final RegisterPresenter presenter;

    RegisterResultCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject json) {
        presenter.handleRegisterResult(json);
    }
}
