/*
 * Receives the result of a report screenshot upload and, on success, files the report for the user
 * id captured when the upload began.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import app.upload.CosUploader;

import java.util.List;

/**
 * 常规图片上传回调
 */
class ImageUploadListener implements CosUploader.onUpLoadListener {

    final Audio1CallPresenter presenter;
    final String targetId;

    ImageUploadListener(Audio1CallPresenter presenter, String targetId) {
        this.presenter = presenter;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(List<String> imgUrl) {
        // Only a single returned URL triggers submitReport; a null, empty or multi-URL result is
        // dropped without notice.
        if (imgUrl != null && imgUrl.size() == 1) {
            presenter.submitReport(imgUrl.get(0), targetId);
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onProgress(long progress) {

    }
}
