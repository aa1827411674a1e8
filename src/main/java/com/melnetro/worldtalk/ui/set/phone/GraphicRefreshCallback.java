/*
 * Handles the result of the refresh request from the graphic code dialog, reaching the activity
 * through the refresh listener and its PhoneCodeCallback.
 */
package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class GraphicRefreshCallback extends ApiCallback<JSONObject> {
    final GraphicRefreshClickListener callback;

    GraphicRefreshCallback(GraphicRefreshClickListener cb){
        callback = cb;
    }

    public void onFailedWithData(int code, String msg, JSONObject data) {
        callback.callback.activity.hideLoading3();
    }

    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        callback.callback.activity.hideLoading3();
        // The new image bytes come from the graphicCode field and are placed in the dialog, which
        // stays open.
        byte[] rawCode = data.getBytes("graphicCode");
        callback.callback.activity.graphicCodeDialog.setCodeImage(rawCode);
    }
}
