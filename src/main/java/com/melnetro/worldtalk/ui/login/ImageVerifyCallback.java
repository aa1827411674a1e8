/*
 * Handles the reply to an image verification request. On success it stores the parsed info on the
 * login activity and shows it in the verify dialog. On both success and failure it hides the
 * loading indicator.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class ImageVerifyCallback extends ApiCallback<JSONObject> {

    final ImageVerifyRefreshListener owner;

    ImageVerifyCallback(ImageVerifyRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        owner.host.activity.hideLoading();
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        // The info is read from the "imageVerify" key and stored first, because the dialog is then
        // given that stored field.
        owner.host.activity.imageVerifyInfo = ResponseUtil.getObject(jsonNode, "imageVerify", ImageVerifyInfo.class);
        LoginUmengActivity activity = owner.host.activity;
        activity.imageVerifyDialog.showVerifyInfo(activity.imageVerifyInfo);
        LoginUmengActivity activity1 = owner.host.activity;
        activity1.hideLoading();
    }
}
