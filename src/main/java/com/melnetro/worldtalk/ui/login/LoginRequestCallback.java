package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import e.b.a.e_2;

class LoginRequestCallback extends ApiCallback<e_2> {
    final ImageVerifyLoginCallback host;
    final String account;

    LoginRequestCallback(ImageVerifyLoginCallback host, String account){
        this.host=host;
        this.account=account;
    }

    /**
     * Every failure hides loading and marks the dialog failed. Only code 107 goes on to replace
     * the captcha.
     */
    @Override
    public void onFailedWithData(int errorCode, String msg, e_2 data) {
        host.activity.hideLoading3();
        host.activity.imageVerifyDialog.showFail();

        if (errorCode == 107) {
            // 显示图片验证码输入框
            host.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            host.activity.imageVerifyDialog.updateVerifyInfo(host.activity.imageVerifyInfo);
        }
    }

    @Override
    public void onSucceed(e_2 jsonNode) {
        super.onSucceed(jsonNode);
        host.activity.hideLoading3();
        host.activity.imageVerifyDialog.showSuccess();
        // The account given at construction is what onLoginSuccess receives.
        host.activity.onLoginSuccess(account);
    }
}
