/*
 * Handles the answer to the coordinate check sent when the slider piece is dropped. Every failure
 * hides loading and marks the dialog as failed. Code 107 also replaces the activity's
 * imageVerifyInfo with the new imageVerify object from the failure data and loads it into the
 * dialog, and code 151 shows this_mobile. On success loading is hidden, the dialog is marked as
 * successful and onCodeSent is called with the phone.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class ImageVerifyCodeCallback extends ApiCallback<JSONObject> {
    final EmalLoginImageVerifyCallback outer;
    final String phone;

    ImageVerifyCodeCallback(EmalLoginImageVerifyCallback outer, String phone) {
        this.outer = outer;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {

        outer.activity.hideLoading3();
        outer.activity.verifyView.showFail();
        if (code == 107) {
            outer.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            outer.activity.verifyView.updateVerifyInfo(outer.activity.imageVerifyInfo);
        }else if (code == 151) {
            outer.activity.showMessage(outer.activity.getString(R.string.this_mobile));
            outer.activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        outer.activity.hideLoading3();
        outer.activity.verifyView.showSuccess();
        outer.activity.onCodeSent(phone);
    }
}
