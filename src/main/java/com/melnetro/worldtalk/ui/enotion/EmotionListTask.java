/*
 * Requests the current user's emojis from the API service, passing the user's talk id and the
 * fixed arguments 100 and 1. It applies the shared Rx transformer, subscribes the given callback
 * and returns the Disposable so the caller can cancel the request.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.disposables.Disposable;

public class EmotionListTask extends ResponseHandler<Void> {
  public static boolean enabled = true;

  public Disposable loadEmotions(ApiCallback<JSONObject> callback) {
    return ApiClient.getService().queryEmojis(AppSettings.getCurrentUser().getTalkId(),100,1).compose(
        RxTransformers.simpleTransformer())
        .subscribeWith(callback);
  }


}
