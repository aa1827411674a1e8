/*
 * Handles the reply to a phone-number request. It reads "phone" from the response's "jiguang"
 * object and passes it to the view. Every path without a non-empty number reports
 * OneKeyLoginHelper.onLoginFailed.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import android.text.TextUtils;

import app.net.ApiCallback;


class PhoneFetchCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;

    PhoneFetchCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        OneKeyLoginHelper.onLoginFailed();
    }

    @Override
    public void onSucceed(JSONObject data) {
        try {
            // A null data makes this call throw, which the catch turns into onLoginFailed.
            JSONObject jiguang = data.getJSONObject("jiguang");
            String phoneNumber = "";
            if (jiguang != null) {
                phoneNumber = jiguang.getString("phone");
                presenter.view.onPhoneReceived(phoneNumber);
            }
            // Covers a missing "jiguang" object and a null or empty phone; in the latter case
            // onPhoneReceived has already been called with that value.
            if (TextUtils.isEmpty(phoneNumber)) {
                OneKeyLoginHelper.onLoginFailed();
            }
        } catch (Exception e) {
            OneKeyLoginHelper.onLoginFailed();
        }
    }
}
