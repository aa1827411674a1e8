/*
 * Handles the reply to the phone code request that BindPresenter.bindPhone sends. Every outcome
 * hides the loading indicator first.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

class BindPhoneCallback extends ApiCallback<JSONObject> {

    final BindPresenter presenter;
    final String phone;

    BindPhoneCallback(BindPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onFailed(int code, String message) {
        presenter.view.hideLoading3();
        // Code 114 shows the exists notice with the phone, and code 151 shows the this_mobile
        // string. Any other code goes to the base handler, so an unknown failure still gets the
        // default treatment.
        if (code == 114) {
            presenter.view.showPhoneExists(phone);
        } else if (code == 151) {
            presenter.view.showMessage(MyApp.getInstance().getString(R.string.this_mobile));
        } else {
            super.onFailed(code, message);
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        presenter.view.hideLoading3();
        presenter.view.onBindSuccess();
    }
}
