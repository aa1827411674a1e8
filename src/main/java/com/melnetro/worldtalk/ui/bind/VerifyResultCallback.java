package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import app.data.json.JsonNode;

/**
 * Used when slider verification is bypassed with code -3. Success completes the binding directly.
 */
class VerifyResultCallback extends ApiCallback<JsonNode> {
    final ImageVerifyRequestCallback outer;

    VerifyResultCallback(ImageVerifyRequestCallback imageVerifyRequestCallback) {
        outer = imageVerifyRequestCallback;
    }

    @Override
    public void onSucceed(JsonNode data) {
        super.onSucceed(data);
        outer.activity.hideLoading3();
        outer.activity.onBindSuccess();
    }
}
