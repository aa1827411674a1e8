/*
 * Turns the response to a direct multipart upload into a listener result. A non-empty "url" field
 * means success, while an empty or missing one, or any request error, means failure.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.text.TextUtils;

import app.net.ApiCallback;
import com.melnetro.worldtalk.ui.chat.ChatPresenter;

import com.alibaba.fastjson.JSONObject;

class UploadCallback extends ApiCallback<JSONObject> {
    final EmotionDealPresenter owner;
    final ChatPresenter.OnUploadProgressListener listener;

    UploadCallback(EmotionDealPresenter owner, ChatPresenter.OnUploadProgressListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (listener!=null)
            listener.onFailed();
    }

    @Override
    public void onSucceed(JSONObject t) {
        super.onSucceed(t);
        String pathUrl = t.getString("url");
        // With no listener, the response goes only to the base callback.
        if (listener!=null){
            if (!TextUtils.isEmpty(pathUrl)){
                listener.onSuccess(pathUrl);
            }else listener.onFailed();
        }
    }

}
