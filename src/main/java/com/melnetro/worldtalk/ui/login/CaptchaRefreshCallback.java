/*
 * Takes the reply to a graphic-code refresh in the one-key flow, reaching OneKeyThirdLoginActivity
 * through the parent CaptchaRefreshClick and its OneKeyCaptchaDialogCallback. Either way it hides
 * the loading indicator.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

//                  ------------   刷新按钮的回调接口   ------------

class CaptchaRefreshCallback extends ApiCallback<JSONObject> {
    final CaptchaRefreshClick parent;

    CaptchaRefreshCallback(CaptchaRefreshClick parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int errCode, String msg, JSONObject data) {
        parent.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        parent.parent.activity.hideLoading3();
        // On success, the graphicCode bytes replace the image in the verify-code dialog that is
        // already open.
        byte[] graphicCode1 = data.getBytes("graphicCode");
        parent.parent.activity.verifyCodeDialog.setCodeImage(graphicCode1);
    }
}
