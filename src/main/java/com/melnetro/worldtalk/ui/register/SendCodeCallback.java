/*
 * Handles an SMS send result for a RegisterTwoImageVerifyShowCallback, reaching
 * RegisterTwoActivity through its activity field.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

class SendCodeCallback extends ApiCallback<JSONObject> {
    final RegisterTwoImageVerifyShowCallback holder;

    SendCodeCallback(RegisterTwoImageVerifyShowCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        // Only code 151 gets extra handling, which shows the this_mobile message and hides
        // loading; other codes get only the base handling.
        if (code == 151) {
            holder.activity.showMessage(holder.activity.getString(R.string.this_mobile));
            holder.activity.hideLoading();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // Success hides loading and restarts the resend countdown.
        holder.activity.hideLoading();
        holder.activity.onVerifyCodeSent();
    }
}
