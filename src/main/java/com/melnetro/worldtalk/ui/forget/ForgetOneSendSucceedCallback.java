/*
 * Completes the path taken when the first request for a ForgetOneActivity phone fails with code
 * -3: success hides loading and calls onCodeSent with nationCode, while a failure or error only
 * hides loading.
 */
package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetOneSendSucceedCallback extends ApiCallback<JSONObject> {
    final ForgetOneImageVerifyShowCallback parent;

    ForgetOneSendSucceedCallback(ForgetOneImageVerifyShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        parent.activity.hideLoading3();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity.onCodeSent(parent.activity.selectedText);
    }
}
