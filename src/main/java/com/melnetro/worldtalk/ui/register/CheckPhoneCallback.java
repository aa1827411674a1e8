/*
 * Turns the reply to the presenter's checkPhone request into view calls: loading is hidden on both
 * outcomes, success reports the code as sent, and two failure codes get their own handling.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

class CheckPhoneCallback extends ApiCallback<JSONObject> {

    final RegisterPresenter presenter;
    final String phone;

    CheckPhoneCallback(RegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();

        // The phone captured at construction is handed back to the view with this code.
        if (code == 103) {//手机号已存在
            presenter.view.onPhoneAlreadyExists(phone);

        } else if (code == 151) {
            // Code 151 shows the this_mobile string, and any other failure code only hides
            // loading.
            presenter.view.showMessage(MyApp.getInstance().getString(R.string.this_mobile));
        }
    }

    @Override
    public void onSucceed(JSONObject json) {
        presenter.view.hideLoading3();
        presenter.view.onVerifyCodeSent();
    }
}
