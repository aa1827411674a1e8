package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import app.upload.CosUploader;

import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * Converts the upload SDK's results into the presenter's upload progress listener: the first
 * returned URL counts as success, anything else as failure.
 */
class OssUploadCallback implements CosUploader.onUpLoadListener {

    final ChatPresenter presenter;
    final ChatPresenter.OnUploadProgressListener listener;


    OssUploadCallback(ChatPresenter chatPresenter, ChatPresenter.OnUploadProgressListener onUploadProgressListener) {
        this.presenter = chatPresenter;
        this.listener = onUploadProgressListener;
    }


    @Override
    public void onSuccess(List<String> list) {
        String url = null;
        // Only the first URL is used; a null or empty list leaves url null.
        if (list != null && !list.isEmpty()) {
            url = list.get(0);
        }
        // With no listener the result is dropped silently.
        if (listener != null) {
            // An empty or null URL becomes onFailed, so the listener gets exactly one success or
            // failure call for each result.
            if (!TextUtils.isEmpty(url)) {
                listener.onSuccess(url);
            } else {
                listener.onFailed();
            }
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (listener != null) {
            listener.onFailed();
        }

    }

    @Override
    public void onProgress(long bytesWritten) { //进度
        if (listener != null) {
            // The raw written byte count is passed on, narrowed to int, and the log still runs
            // when there is no listener.
            listener.onProgress((int) bytesWritten);
        }
        Logger.verbose("onRequestProgress", "PutObjectSamples progress:" + bytesWritten);
    }
}
