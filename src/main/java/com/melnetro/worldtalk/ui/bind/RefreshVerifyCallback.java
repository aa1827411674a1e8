/*
 * Handles the reply to an image verify refresh, reaching the activity through the listener and the
 * ImageVerifyRequestCallback it wraps. Success replaces the stored ImageVerifyInfo and shows it in
 * the open dialog. Failure only ends loading, after the base handling.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class RefreshVerifyCallback extends ApiCallback<JSONObject> {
    final ImageVerifyRefreshListener outer;

    RefreshVerifyCallback(ImageVerifyRefreshListener imageVerifyRefreshListener) {
        outer = imageVerifyRefreshListener;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        outer.outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject node) {
        // The activity field is updated first, so a later drag submits the new y value.
        outer.outer.activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
        outer.outer.activity.verifyWidget.showVerifyInfo(outer.outer.activity.imageVerifyInfo);
        outer.outer.activity.hideLoading3();
    }
}
