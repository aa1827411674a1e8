/*
 * Handles an API reply that returns an uploaded file's URL, passing it to the upload listener, or
 * reporting failure when the call fails or the URL is empty.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class UploadUrlCallback extends ApiCallback<JSONObject> {

    final ChatPresenter presenter;
    final ChatPresenter.OnUploadProgressListener listener;

    UploadUrlCallback(ChatPresenter chatPresenter, ChatPresenter.OnUploadProgressListener onUploadProgressListener) {
        this.presenter = chatPresenter;
        this.listener = onUploadProgressListener;
    }

    @Override
    public void onError(Throwable throwable) {
        // The base callback runs first, then the listener is told of the failure.
        super.onError(throwable);
        if (listener != null) {
            listener.onFailed();
        }

    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // The URL is read from the "url" key; a reply without it gives null, which counts as a
        // failure below.
        String url = jsonNode.getString("url");
        if (listener != null) {
            // Empty and null URLs both call onFailed, so the listener never gets an empty URL.
            if (!TextUtils.isEmpty(url)) {
                listener.onSuccess(url);
            } else {
                listener.onFailed();
            }
        }

    }
}
