/*
 * Handles the reply after a graphic code is resubmitted, reaching the activity through the parent
 * SendCodeCallback. A failure puts the reply's new graphicCode image into the open verify dialog;
 * a success hides loading, reports nationCode and dismisses that dialog.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class GraphicCodeRetryCallback extends ApiCallback<JSONObject> {

    final SendCodeCallback parent;

    GraphicCodeRetryCallback(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        parent.activity.hideLoading3();
        // When data is null the dialog is given a null image rather than an exception being raised
        // here.
        byte[] image = data == null ? null : data.getBytes("graphicCode");
        parent.activity.verifyPanel.setCodeImage(image);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        parent.activity.hideLoading3();
        parent.activity.onCodeSent(data.getString("nationCode"));
        parent.activity.verifyPanel.dismiss();
    }

}
