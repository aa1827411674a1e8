/*
 * Handles the reply to a drag position submitted from the image verify dialog. Success marks the
 * dialog as passed and reports the bind, and any failure marks the dialog as failed.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class VerifySubmitCallback extends ApiCallback<JSONObject> {
    final ImageVerifyRequestCallback outer;

    VerifySubmitCallback(ImageVerifyRequestCallback imageVerifyRequestCallback) {
        outer = imageVerifyRequestCallback;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        outer.activity.hideLoading3();
        outer.activity.verifyWidget.showFail();
        // Only code 107 replaces the stored ImageVerifyInfo and the dialog's puzzle, so later
        // drags use its new y. Other failure codes leave the current puzzle in place.
        if (code == 107) {
            // the server returns fresh verify info after a failed attempt
            outer.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            outer.activity.verifyWidget.updateVerifyInfo(outer.activity.imageVerifyInfo);
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        // The base success handling runs before the dialog shows success and the bind is reported.
        super.onSucceed(data);
        outer.activity.hideLoading3();
        outer.activity.verifyWidget.showSuccess();
        outer.activity.onBindSuccess();
    }
}
