/*
 * Handles the reply to the "-1" coordinate request sent after error -3 in the one-key flow.
 * Failure, error and success each hide the loading indicator.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

class OneKeyLoginFailCallback extends ApiCallback<JSONObject> {
    final OneKeyImageVerifyLogin parent;

    OneKeyLoginFailCallback(OneKeyImageVerifyLogin parent) {
        this.parent = parent;
    }

    @Override
    public void onFailed(int errCode, String msg) {
        super.onFailed(errCode, msg);
        parent.activity.hideLoading3();
        // Only 151 shows a message.
        if (errCode == 151) {
            parent.activity.showMessage(parent.activity.getString(R.string.this_mobile));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        parent.activity.hideLoading3();
        // The phone comes from the parent OneKeyImageVerifyLogin, since this callback stores none
        // of its own.
        parent.activity.onCodeSent(parent.phone);
    }
}
