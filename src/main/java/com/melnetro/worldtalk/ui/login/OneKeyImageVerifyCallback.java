/*
 * Handles the verdict on a submitted slider offset in the one-key flow. Every failure hides
 * loading and marks the dialog failed. Error 107 loads a fresh puzzle, and 151 shows the
 * this_mobile message. Success marks the dialog passed and calls onCodeSent with the phone.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class OneKeyImageVerifyCallback extends ApiCallback<JSONObject> {
    final String phone;
    final OneKeyImageVerifyLogin parent;

    OneKeyImageVerifyCallback(OneKeyImageVerifyLogin parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int errCode, String msg, JSONObject data) {
        parent.activity.hideLoading3();

        parent.activity.imageVerifyDialog.showFail();
        if (errCode == 107) {

            // 107：用返回的数据刷新滑动验证图片

            parent.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            parent.activity.imageVerifyDialog.updateVerifyInfo(parent.activity.imageVerifyInfo);
        } else if (errCode == 151) {

            parent.activity.showMessage(parent.activity.getString(R.string.this_mobile));
            parent.activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        parent.activity.hideLoading3();
        parent.activity.imageVerifyDialog.showSuccess();
        parent.activity.onCodeSent(phone);
    }
}
