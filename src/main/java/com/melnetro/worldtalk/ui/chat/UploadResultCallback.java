/*
 * Converts the storage uploader's results into the presenter's upload progress listener: the first
 * returned URL means success, and a missing or empty URL means failure.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import app.s3.transfer.S3Uploader;

import java.util.List;

import melnetro.basecode.util.Logger;

class UploadResultCallback implements S3Uploader.onUpLoadListener {

    final ChatPresenter presenter;
    final ChatPresenter.OnUploadProgressListener listener;


    UploadResultCallback(ChatPresenter chatPresenter, ChatPresenter.OnUploadProgressListener onUploadProgressListener) {
        this.presenter = chatPresenter;
        this.listener = onUploadProgressListener;
    }


    @Override
    public void onUploaded(List<String> list) {
        String url = null;
        // A null or empty list leaves url null, and that becomes onFailed below.
        if (list != null && !list.isEmpty()) {
            url = list.get(0);
        }
        // With no listener the result is dropped silently.
        if (listener != null) {
            // Only a non-empty URL counts, so each result gives exactly one success or failure
            // call.
            if (!TextUtils.isEmpty(url)) {
                listener.onSuccess(url);
            } else {
                listener.onFailed();
            }
        }
    }

    @Override
    public void onError(int statusCode, String msg) {
        if (listener != null) {
            // The status code and message are dropped; the listener only learns that it failed.
            listener.onFailed();
        }
    }

    @Override
    public void onProgress(long progressRate) { //进度
        if (listener != null) {
            // The progress value is passed on as is, narrowed to int, and the log still runs when
            // there is no listener.
            listener.onProgress((int) progressRate);
        }
        Logger.verbose("onRequestProgress", "UploadManager progress:" + progressRate);

    }
}
