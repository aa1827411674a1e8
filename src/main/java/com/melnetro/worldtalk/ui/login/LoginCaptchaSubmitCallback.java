/*
 * Takes the reply to a submitted graphic code on LoginUmengActivity and hides the loading
 * indicator in both cases.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class LoginCaptchaSubmitCallback extends ApiCallback<JSONObject> {
    final LoginCaptchaDialogCallback parent;
    final String phone;

    LoginCaptchaSubmitCallback(LoginCaptchaDialogCallback parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int errCode, String msg, JSONObject data) {
        parent.activity.hideLoading3();
        // When data is null, setCodeImage receives null. Otherwise the dialog stays open showing
        // the new graphicCode image.
        byte[] graphicCode = data == null ? null : data.getBytes("graphicCode");
        parent.activity.verifyCodeDialog.setCodeImage(graphicCode);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        parent.activity.hideLoading3();

        // onCodeSent runs before the dialog is dismissed.
        parent.activity.onCodeSent(phone);
        parent.activity.verifyCodeDialog.dismiss();
    }
}
