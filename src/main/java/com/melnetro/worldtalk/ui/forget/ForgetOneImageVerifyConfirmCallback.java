/*
 * Handles the server answer to a slide position submitted from the dialog that
 * ForgetOneImageVerifyShowCallback builds, reaching the activity through that parent. Success
 * marks the dialog passed and calls onCodeSent with the stored nationCode; failure marks it
 * failed.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetOneImageVerifyConfirmCallback extends ApiCallback<JSONObject> {
    final ForgetOneImageVerifyShowCallback parent;

    ForgetOneImageVerifyConfirmCallback(ForgetOneImageVerifyShowCallback parent) {
        this.parent =parent;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        parent.activity.hideLoading3();
        parent.activity.verifyImageView.showFail();
        // Code 107 carries a fresh imageVerify payload, which replaces the activity's stored info
        // and is loaded into the open dialog for another try.
        if (code == 107) {
            parent.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            parent.activity.verifyImageView.updateVerifyInfo(parent.activity.imageVerifyInfo);
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity.verifyImageView.showSuccess();
        parent.activity.onCodeSent(parent.activity.selectedText);
    }
}
