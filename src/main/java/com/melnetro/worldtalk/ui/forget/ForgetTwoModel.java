/*
 * Wraps two service calls, each composed with RxTransformers.simpleTransformer and subscribed with
 * the caller's ApiCallback; the returned Disposable lets the caller cancel the request.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.disposables.Disposable;

public class ForgetTwoModel extends ResponseHandler<JSONObject> {

    /**
     * Asks the service to send a code to the given email through sendCode.
     */
    public Disposable requestVerifyCode(String email, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().sendCode(email)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Posts the whole LoginInfo to the resetPassword endpoint.
     */
    public Disposable requestVerifyCodeByLogin(LoginInfo loginInfo, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().resetPassword(loginInfo)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

}
