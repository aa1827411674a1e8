/*
 * Judges a slide position submitted from the dialog built by ForgetTwoImageVerifyCallback. Success
 * marks the dialog passed and restarts the countdown through onCodeSent with key, the nationCode
 * of that request. onFailedWithData marks the dialog failed before looking at the code.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetTwoRetrySendCallback extends ApiCallback<JSONObject> {
    final ForgetTwoImageVerifyCallback parent;
    final String key;

    ForgetTwoRetrySendCallback(ForgetTwoImageVerifyCallback parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        parent.activity.hideLoading3();
        parent.activity.imageVerifyDialog.showFail();
        // Code 107 carries a fresh puzzle, stored on the activity so the next drag sends its y,
        // then loaded into the open dialog; code 151 shows the this_mobile message.
        if (code == 107) {
            parent.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            parent.activity.imageVerifyDialog.updateVerifyInfo(parent.activity.imageVerifyInfo);
        }else  if(code==151){
            parent. activity.showMessage(parent.activity.getString(R.string.this_mobile));
            parent.activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity.imageVerifyDialog.showSuccess();
        parent.activity.onCodeSent(key);
    }
}
