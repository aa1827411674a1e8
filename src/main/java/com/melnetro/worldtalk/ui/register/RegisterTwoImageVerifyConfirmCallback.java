package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

/**
 * Handles the result of checkSmsCode for RegisterTwoActivity. It requires imageVerifyDialog to be
 * set before a response arrives.
 */
class RegisterTwoImageVerifyConfirmCallback extends ApiCallback<JSONObject> {
    final RegisterTwoImageVerifyShowCallback holder;

    RegisterTwoImageVerifyConfirmCallback(RegisterTwoImageVerifyShowCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        holder.activity.hideLoading();
        // The dialog is marked failed for every error code before any code-specific handling runs.
        holder.activity.imageVerifyDialog.showFail();
        if (code == 107) {
            // Code 107 carries a fresh image challenge, which replaces the stored one and
            // refreshes the dialog.
            holder.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            holder.activity.imageVerifyDialog.updateVerifyInfo(holder.activity.imageVerifyInfo);
        } else if (code == 151) {
            holder.activity.showMessage(holder.activity.getString(R.string.this_mobile));
            holder.activity.hideLoading();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        holder.activity.hideLoading();
        holder.activity.imageVerifyDialog.showSuccess();

        // Only a success starts the regain countdown.
        holder.activity.onVerifyCodeSent();
    }
}
