/*
 * Handles the reply to a refresh started by RefreshClickListener. On success it reads the
 * "imageVerify" object from the JSON as ImageVerifyInfo, stores it on the activity reached through
 * the listener's callback and shows it in that activity's dialog. On failure it runs the base
 * error handling and then hides loading.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class ImageVerifyCallback extends ApiCallback<com.alibaba.fastjson.JSONObject> {
    final RefreshClickListener listener;

    ImageVerifyCallback(RefreshClickListener refreshClickListener) {
        this.listener = refreshClickListener;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        this.listener.callback.activity.hideLoading3();
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject json) {
        this.listener.callback.activity.imageVerifyInfo = ResponseUtil.getObject(json, "imageVerify", ImageVerifyInfo.class);
        this.listener.callback.activity.imageVerifyDialog.showVerifyInfo(this.listener.callback.activity.imageVerifyInfo);
        this.listener.callback.activity.hideLoading3();
    }
}
