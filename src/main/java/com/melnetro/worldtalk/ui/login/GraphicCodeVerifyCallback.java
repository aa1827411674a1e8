/*
 * Handles the answer to the setPassword request sent when the user confirms a graphic code. On
 * success loading is hidden, onCodeSent is called with the phone and the dialog is dismissed. On
 * failure loading is hidden and the replacement picture is loaded into the dialog.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class GraphicCodeVerifyCallback extends ApiCallback<JSONObject> {
    final GraphicCodeLoginCallback outer;
    final String phone;

    GraphicCodeVerifyCallback(GraphicCodeLoginCallback outer, String phone) {
        this.outer = outer;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        outer.activity.hideLoading3();
        // On failure, a new "graphicCode" image in data replaces the picture and the dialog stays
        // open.
        byte[] data1 = data == null ? null : data.getBytes("graphicCode");
        outer.activity.verifyCodeWidget.setCodeImage(data1);
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        outer.activity.hideLoading3();
        outer.activity.onCodeSent(phone);
        // The dialog is dismissed only after onCodeSent, so it is still open while the activity
        // reacts to the sent code.
        outer.activity.verifyCodeWidget.dismiss();
    }
}
