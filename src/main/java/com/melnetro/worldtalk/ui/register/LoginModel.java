package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;
import json.JsonNode;

import io.reactivex.disposables.Disposable;

/**
 * Sends the LoginInfo and returns the Disposable so the caller can cancel the request.
 */
public class LoginModel extends ResponseHandler<JsonNode> {
    public Disposable loginRequest(LoginInfo info, ApiCallback<JsonNode> callback) {
        return ApiClient.getService().login(info)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }
}
