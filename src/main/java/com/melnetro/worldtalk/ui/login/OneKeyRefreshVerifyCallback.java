package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class OneKeyRefreshVerifyCallback extends ApiCallback<JSONObject> {
    final OneKeyRefreshVerifyClick host;

    OneKeyRefreshVerifyCallback(OneKeyRefreshVerifyClick host) {
        this.host=host;
    }

    /**
     * On failure the dialog is left unchanged; only loading is hidden.
     */
    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);

        host.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        // Replaces the stored captcha with the new imageVerify object and shows it before hiding
        // loading.
        host.parent.activity.imageVerifyInfo = ResponseUtil.getObject(jsonNode, "imageVerify", ImageVerifyInfo.class);
        host.parent.activity.imageVerifyDialog.showVerifyInfo(host.parent.activity.imageVerifyInfo);

        host.parent.activity.hideLoading3();
    }
}
