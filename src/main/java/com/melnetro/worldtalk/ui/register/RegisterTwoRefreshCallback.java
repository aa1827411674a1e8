/*
 * Handles the reply to a graphic-code refresh started by RegisterTwoRefreshListener. Loading is
 * hidden either way, and on success the new graphicCode bytes replace the image in the activity's
 * verifyCodeDialog.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class RegisterTwoRefreshCallback extends ApiCallback<JSONObject> {

    final RegisterTwoRefreshListener parent;

    RegisterTwoRefreshCallback(RegisterTwoRefreshListener parent) {
        this.parent = parent;
    }

    /**
     * On failure the dialog keeps its current image.
     */
    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        /*
         关闭加载中...
         * */
        parent.parent.activity.hideLoading();
    }

    @Override
    public void onSucceed(JSONObject json) {
        super.onSucceed(json);
        /*
         关闭加载中...
         * */
        parent.parent.activity.hideLoading();

        byte[] codeImage = json.getBytes("graphicCode");
        parent.parent.activity.verifyCodeDialog.setCodeImage(codeImage);
    }
}
