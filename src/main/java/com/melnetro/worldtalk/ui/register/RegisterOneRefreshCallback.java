/*
 * Handles the reply to a graphic-code refresh started by RegisterOneRefreshListener. Loading is
 * hidden either way, and on success the new graphicCode bytes replace the image in the activity's
 * open dialog.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class RegisterOneRefreshCallback extends ApiCallback<JSONObject> {

    final RegisterOneRefreshListener parent;

    RegisterOneRefreshCallback(RegisterOneRefreshListener parent) {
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
        parent.parent.activity.verifyImageView.setCodeImage(codeImage);
    }
}
