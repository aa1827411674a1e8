package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;
import json.JsonNode;

/**
 * Success leaves the loading state to handleRegisterResult, which hides it only when saving fails.
 */
class RegisterResultCallback extends ApiCallback<JsonNode> {

    final RegisterPresenter presenter;

    RegisterResultCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading();
    }

    @Override
    public void onSucceed(JsonNode json) {
        presenter.handleRegisterResult(json);
    }
}
