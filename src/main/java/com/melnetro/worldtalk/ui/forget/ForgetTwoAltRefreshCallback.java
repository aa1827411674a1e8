/*
 * Handles the answer to a graphic-code refresh started by ForgetTwoAltRefreshListener: success
 * hides loading and loads the graphicCode bytes into the activity's verifyPanel, and failure only
 * hides loading.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetTwoAltRefreshCallback  extends ApiCallback<JSONObject> {
    final ForgetTwoAltRefreshListener parent;

    ForgetTwoAltRefreshCallback(ForgetTwoAltRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        parent.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.parent.activity.hideLoading3();
        byte[] imageData = result.getBytes("graphicCode");
        parent.parent.activity.verifyPanel.setCodeImage(imageData);
    }
}
