/*
 * Sends a LoginInfo to the userLogin endpoint through simpleTransformer.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

public class LoginModel extends ResponseHandler<JSONObject> {
    /**
     * subscribeWith returns the callback it was given, so the Disposable handed back is the
     * callback itself and can be tracked for disposal.
     */
    public Disposable loginRequest(LoginInfo info, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().userLogin(info)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }
}
