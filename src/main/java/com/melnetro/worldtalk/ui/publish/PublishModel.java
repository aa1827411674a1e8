/*
 * Network model that sends a finished moment to the server through the API service.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

/**
 * 动态发布
 */
public class PublishModel extends ResponseHandler<String> {

    /**
     * 发布动态
     */
    public Disposable publishMoment(MomentInfo params, ApiCallback<String> callback) {
        // The callback is the subscriber, so the result goes straight to it; the returned
        // Disposable lets the caller cancel the request.
        return ApiClient.getService()
                .saveDynamicState(params)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }
}
