/*
 * Handles an API reply for the image verification host. Either outcome hides loading, and only a
 * success moves on to onCodeSent.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class LoginSuccessCallback extends ApiCallback<JSONObject> {
    final ImageVerifyLoginCallback host;

    LoginSuccessCallback(ImageVerifyLoginCallback host){
        this.host=host;
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base onFailed runs first and loading is then hidden; unlike LoginRequestCallback,
        // this failure path leaves the verification dialog untouched.
        super.onFailed(code, msg);
        host.activity.hideLoading3();
    }

    /**
     * Hides loading, then passes host.phone to onCodeSent.
     */
    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);

        host.activity.hideLoading3();

        host.activity.onCodeSent(host.phone);
    }
}
