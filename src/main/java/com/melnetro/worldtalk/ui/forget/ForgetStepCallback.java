/*
 * Handles a JSON API reply for ForgetPresenter's view: either outcome hides the loading indicator,
 * and a success passes the reply's nationCode string to onCodeSent.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetStepCallback extends ApiCallback<JSONObject> {

    final ForgetPresenter presenter;

    ForgetStepCallback(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        // The base failure handling runs before the loading indicator is hidden.
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        presenter.view.hideLoading3();
        presenter.view.onCodeSent(data.getString("nationCode"));
    }

}
