package com.melnetro.worldtalk.ui.register;

import app.net.ApiCallback;
import json.JsonNode;

/**
 * Handles the reply to a graphic code refresh on the first screen. Loading is hidden on both
 * paths; on success the image in verifyImageView is replaced.
 */
class RegisterOneRefreshCallback extends ApiCallback<JsonNode> {

    final RegisterOneRefreshListener parent;

    RegisterOneRefreshCallback(RegisterOneRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String message, JsonNode data) {
        /*
         关闭加载中...
         * */
        parent.parent.activity.hideLoading();
    }

    @Override
    public void onSucceed(JsonNode json) {
        super.onSucceed(json);
        /*
         关闭加载中...
         * */
        parent.parent.activity.hideLoading();

        // verifyImageView must already have been built by RegisterOneSendCallback.
        byte[] codeImage = json.getBytes("graphicCode");
        parent.parent.activity.verifyImageView.setCodeImage(codeImage);
    }
}
