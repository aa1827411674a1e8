/*
 * Handles the server's check of a dragged slider offset. Success marks the dialog as passed and
 * starts the countdown; failure marks it as failed and may swap the puzzle or show a message.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class SliderVerifyCallback extends ApiCallback<JSONObject> {
    final SliderSendCallback callback;
    final String nationCode;

    SliderVerifyCallback(SliderSendCallback ssc, String nationCode) {
        this.callback = ssc;
        this.nationCode = nationCode;
    }

    public void onFailedWithData(int code, String msg, JSONObject node) {
        callback.activity.hideLoading3();
        callback.activity.sliderVerifyDialog.showFail();
        // Code 107 carries a new imageVerify object, which replaces the activity's copy and is
        // loaded into the dialog for another drag. Code 151 shows the this_mobile message, and
        // other codes leave only the failed state shown.
        if (code == 107) {
            callback.activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
            callback.activity.sliderVerifyDialog.updateVerifyInfo(callback.activity.imageVerifyInfo);
        } else if (code == 151) {
            callback.activity.showMessage2(callback.activity.getString(R.string.this_mobile));
            callback.activity.hideLoading3();
        }
    }

    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        callback.activity.hideLoading3();
        callback.activity.sliderVerifyDialog.showSuccess();
        // Uses the nation code captured when the drag was sent.
        callback.activity.onCodeSent(nationCode);
    }
}
