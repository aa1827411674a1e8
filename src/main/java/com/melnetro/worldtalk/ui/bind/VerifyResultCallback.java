/*
 * Handles the reply to the "-1","-1" coordinate submit sent after code -3. Success ends loading
 * and reports the bind, and failure ends loading after the base handling.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class VerifyResultCallback extends ApiCallback<JSONObject> {
    final ImageVerifyRequestCallback outer;

    VerifyResultCallback(ImageVerifyRequestCallback imageVerifyRequestCallback) {
        outer = imageVerifyRequestCallback;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        outer.activity.hideLoading3();
        outer.activity.onBindSuccess();
    }
}
