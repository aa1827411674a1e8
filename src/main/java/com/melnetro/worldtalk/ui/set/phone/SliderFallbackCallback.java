/*
 * Handles the fallback request sent with offset -1 after the slider request answers code -3.
 * Success starts the countdown with the original request's nation code; failure only hides the
 * loading indicator.
 */
package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class SliderFallbackCallback extends ApiCallback<JSONObject> {
    final SliderSendCallback callback;

    SliderFallbackCallback(SliderSendCallback ssc) {
        this.callback = ssc;
    }

    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        callback.activity.hideLoading3();
    }

    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        callback.activity.hideLoading3();
        callback.activity.onCodeSent(callback.nationCode);
    }
}
