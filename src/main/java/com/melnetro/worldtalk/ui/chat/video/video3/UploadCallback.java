/*
 * Listens for the photo upload started by uploadImage. Once it succeeds with a single URL, it
 * deletes the local file and reports the photo with its remark.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import app.upload.CosUploader;

import java.io.File;
import java.util.List;

class UploadCallback implements CosUploader.onUpLoadListener {
    UploadCallback(VideoCallPresenter presenter, String filePath, String remark) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.remark = remark;
    }
    
    final VideoCallPresenter presenter;
    final String filePath;
    final String remark;
    
    @Override
    public void onProgress(long count) {
    }
    
    @Override
    public void onSuccess(List<String> data) {
        // A null list, or any count other than one, ends here; the local file stays in place and
        // no report is sent.
        if (data == null || data.size() != 1) return;
        new File(filePath).delete();
        presenter.reportPhoto(data.get(0), remark);
    }
    
    @Override
    public void onError(int errorCode, String msg) {
    }
}
