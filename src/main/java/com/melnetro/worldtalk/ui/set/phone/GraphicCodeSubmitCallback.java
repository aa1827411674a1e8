/*
 * Handles the server's answer after the user submits the graphic code typed into the dialog that
 * PhoneCodeCallback builds.
 */
package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class GraphicCodeSubmitCallback extends ApiCallback<JSONObject> {
    final PhoneCodeCallback callback;

    GraphicCodeSubmitCallback(PhoneCodeCallback pcc){
        this.callback = pcc;
    }

    public void onFailedWithData(int code, String msg, JSONObject data) {
        callback.activity.hideLoading3();
        // Failure without data sets a null image; otherwise the dialog shows the new graphic code
        // and stays open for another try.
        byte[] rawCode = data == null ? null : data.getBytes("graphicCode");
        callback.activity.graphicCodeDialog.setCodeImage(rawCode);
    }

    public void onSucceed(JSONObject rawCode) {
        super.onSucceed(rawCode);
        callback.activity.hideLoading3();
        // The nation code comes from the response; the countdown starts before the dialog closes.
        callback.activity.onCodeSent(rawCode.getString("nationCode"));
        callback.activity.graphicCodeDialog.dismiss();
    }
}
