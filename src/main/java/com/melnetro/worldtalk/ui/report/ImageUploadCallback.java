package com.melnetro.worldtalk.ui.report;

import android.text.TextUtils;

import app.upload.CosUploader;

import java.util.List;

/**
 * Uploaded proof images are submitted with the report as one comma-separated list of URLs. A
 * failed upload hides the loading and shows the error code.
 */
class ImageUploadCallback implements CosUploader.onUpLoadListener {
    final ReportPresenter presenter;

    ImageUploadCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> destUrlList) {
        presenter.submitReport(TextUtils.join(",", destUrlList));
    }

    @Override
    public void onError(int code, String message) {
        presenter.view.hideLoading3();
        presenter.view.showUploadError(code, message);
    }

    @Override
    public void onProgress(long progress) {
    }
}
