/*
 * Handles the reply to a request sent from the image verification dialog. Both outcomes hide the
 * loading indicator first. A success marks the dialog successful and passes the account to
 * onCodeSent, and a failure marks it failed.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class LoginRequestCallback extends ApiCallback<JSONObject> {
    final ImageVerifyLoginCallback host;
    final String account;

    LoginRequestCallback(ImageVerifyLoginCallback host, String account){
        this.host=host;
        this.account=account;
    }

    @Override
    public void onFailedWithData(int errorCode, String msg, JSONObject data) {
        host.activity.hideLoading3();
        host.activity.imageVerifyDialog.showFail();

        // Only code 107 has its data read: the imageVerify object is stored on the activity and
        // loaded into the dialog. Any other code leaves the dialog in its failed state with the
        // old challenge.
        if (errorCode == 107) {
            // 显示图片验证码输入框
            host.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            host.activity.imageVerifyDialog.updateVerifyInfo(host.activity.imageVerifyInfo);
        }
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        host.activity.hideLoading3();
        host.activity.imageVerifyDialog.showSuccess();
        host.activity.onCodeSent(account);
    }
}
