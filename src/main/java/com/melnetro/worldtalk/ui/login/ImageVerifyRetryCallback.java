package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

/**
 * Follow-up for the -3 failure path. Success hides loading and passes the outer phone to
 * onCodeSent.
 */
class ImageVerifyRetryCallback extends ApiCallback<JSONObject> {
    final EmalLoginImageVerifyCallback outer;

    ImageVerifyRetryCallback(EmalLoginImageVerifyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        outer.activity.hideLoading3();
        outer.activity.onCodeSent(outer.phone);
    }
}
