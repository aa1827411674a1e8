/*
 * Handles the reply to a submitted graphic code. Success ends loading, reports the bind and closes
 * the dialog.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class GraphicCodeSubmitCallback extends ApiCallback<JSONObject> {
    final GetCodeCallback outer;

    GraphicCodeSubmitCallback(GetCodeCallback getCodeCallback) {
        outer = getCodeCallback;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        outer.activity.hideLoading3();
        // A failure reply without data passes null to setCodeImage. Otherwise the reply's
        // graphicCode bytes replace the current image.
        byte[] img = data == null ? null : data.getBytes("graphicCode");
        outer.activity.verifyView.setCodeImage(img);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        outer.activity.hideLoading3();
        outer.activity.onBindSuccess();
        outer.activity.verifyView.dismiss();
    }
}
