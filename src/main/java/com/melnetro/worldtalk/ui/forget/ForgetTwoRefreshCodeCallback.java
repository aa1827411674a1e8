/*
 * Finishes a graphic-code refresh from ForgetTwoRefreshCodeListener: success hides loading and
 * puts the graphicCode bytes into the activity's graphicCodeDialog, failure only hides loading.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetTwoRefreshCodeCallback  extends ApiCallback<JSONObject> {
    final ForgetTwoRefreshCodeListener parent;

    ForgetTwoRefreshCodeCallback(ForgetTwoRefreshCodeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.parent.activity.hideLoading3();
        // The activity is reached through two parents: the listener, then
        // ForgetTwoGraphicCodeCallback.
        byte[] imageData = result.getBytes("graphicCode");
        parent.parent.activity.graphicCodeDialog.setCodeImage(imageData);
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        parent.parent.activity.hideLoading3();
    }
}
