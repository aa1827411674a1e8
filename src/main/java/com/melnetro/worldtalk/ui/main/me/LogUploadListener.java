/*
 * Handles the result of uploading a log file through CosUploader for MePresenter. Success and
 * error both call hideLoading3 on the attached view, and progress reports are ignored.
 */
package com.melnetro.worldtalk.ui.main.me;

import com.luck.picture.lib.tools.SPUtils;

import app.mvp.LoadableView;
import app.upload.CosUploader;

import java.io.File;
import java.util.List;

class LogUploadListener implements CosUploader.onUpLoadListener {
    final MePresenter presenter;
    final String logPath;

    LogUploadListener(MePresenter p, String l) {
        presenter = p;
        logPath = l;
    }

    @Override
    public void onSuccess(List<String> urlList) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // Success is recorded under the UploadLogSuccess preference before the file at logPath is
        // deleted; the delete result is not checked.
        SPUtils.getInstance().put("UploadLogSuccess", true);
        (new File(logPath)).delete();
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onError(int errorCode, String msg) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }
}
