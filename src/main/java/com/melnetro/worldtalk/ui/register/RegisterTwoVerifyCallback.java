/*
 * Handles the reply to a graphic code submitted from the dialog that RegisterTwoSendCallback
 * built. Success hides loading, reports the code as sent and dismisses the dialog; failure hides
 * loading and swaps in the reply's new image.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class RegisterTwoVerifyCallback extends ApiCallback<JSONObject> {

    final RegisterTwoSendCallback parent;

    RegisterTwoVerifyCallback(RegisterTwoSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        /*
         关闭加载中...
         * */
        parent.activity.hideLoading();
        // 验证码图片
        byte[] codeImage = data == null ? null : data.getBytes("graphicCode");
        // With no data, the image is set to null.
        parent.activity.verifyCodeDialog.setCodeImage(codeImage);
    }

    @Override
    public void onSucceed(JSONObject json) {
        super.onSucceed(json);
        /*
         关闭加载中...
         * */
        parent.activity.hideLoading();
        parent.activity.onVerifyCodeSent();
        /*
         关闭验证码弹窗
         * */
        parent.activity.verifyCodeDialog.dismiss();
    }
}
