/*
 * Adapts CosUploader callbacks to the upload progress listener it wraps. Progress is narrowed from
 * long to int and logged. Success takes the first returned URL, and a null or empty list or an
 * empty first URL is reported as a failure. With a null listener, results are dropped and only
 * progress is logged.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.text.TextUtils;

import com.melnetro.worldtalk.ui.chat.ChatPresenter;

import app.upload.CosUploader;

import java.util.List;

import melnetro.basecode.util.Logger;

class OssUploadListener implements CosUploader.onUpLoadListener {
    final EmotionDealPresenter presenter;
    final ChatPresenter.OnUploadProgressListener listener;

    OssUploadListener(EmotionDealPresenter presenter, ChatPresenter.OnUploadProgressListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // Any error code or message ends up as the same onFailed call.
        if (listener != null) listener.onFailed();
    }

    @Override
    public void onProgress(long progress) {
        if (listener != null) listener.onProgress((int) progress);
        Logger.log("onRequestProgress", "PutObjectSamples progress:" + progress);
    }

    @Override
    public void onSuccess(List<String> imgCosUrl) {
        String downloadUrl = (imgCosUrl == null || imgCosUrl.isEmpty()) ? null : imgCosUrl.get(0);
        if (listener != null) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                listener.onSuccess(downloadUrl);
            } else {
                listener.onFailed();
            }
        }
    }
}
