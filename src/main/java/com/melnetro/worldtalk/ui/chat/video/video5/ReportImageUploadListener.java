/*
 * Waits for a report image upload to finish, then deletes the local file and submits the report
 * with the uploaded path and the remark held since construction.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import java.io.File;
import java.util.List;

import app.upload.CosUploader;

class ReportImageUploadListener implements CosUploader.onUpLoadListener {

    final VideoCallPresenter presenter;
    final String filePath;
    final String remark;

    ReportImageUploadListener(VideoCallPresenter presenter, String filePath, String remark) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.remark = remark;
    }

    @Override
    public void onProgress(long currentSize) {

    }

    @Override
    public void onSuccess(List<String> cosPaths) {
        // Only a result of exactly one path leads to a submit; a null, empty or longer list keeps
        // the local file and sends nothing, and the delete result is not checked before
        // submitting.
        if (cosPaths != null && cosPaths.size() == 1) {
            File file = new File(filePath);
            file.delete();
            presenter.submitReport(cosPaths.get(0), remark);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {

    }
}
