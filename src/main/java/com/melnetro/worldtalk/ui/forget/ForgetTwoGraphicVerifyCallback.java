/*
 * Judges the graphic code typed into the dialog built by ForgetTwoGraphicCodeCallback: success
 * restarts the countdown with key and closes the dialog, failure loads a replacement image.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetTwoGraphicVerifyCallback  extends ApiCallback<JSONObject> {
    final ForgetTwoGraphicCodeCallback parent;
    final String key;
    ForgetTwoGraphicVerifyCallback(ForgetTwoGraphicCodeCallback parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity. onCodeSent(key);
        parent.activity.graphicCodeDialog.dismiss();
    }

    @Override
    public void  onFailedWithData(int code, String msg, JSONObject data) {
        parent.activity.hideLoading3();
        // Null data yields a null image rather than a NullPointerException.
        byte[] imageData = data == null ? null : data.getBytes("graphicCode");
        parent.activity.graphicCodeDialog.setCodeImage(imageData);
    }
}
