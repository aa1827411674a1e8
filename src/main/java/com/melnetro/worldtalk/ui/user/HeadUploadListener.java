/*
 * CosUploader callback that forwards the outcome of the avatar upload to CompletePresenter's view.
 * On success it passes the first uploaded path; on failure it passes the code and message. Both
 * outcomes are logged under the presenter's tag.
 */
package com.melnetro.worldtalk.ui.user;

import app.upload.CosUploader;
import com.alibaba.fastjson.JSON;

import java.util.List;

import melnetro.basecode.util.Logger;

class HeadUploadListener implements CosUploader.onUpLoadListener {
    final CompletePresenter presenter;

    HeadUploadListener(CompletePresenter completePresenter) {
        presenter = completePresenter;
    }

    @Override
    public void onSuccess(List<String> paths) {
        Logger.log(CompletePresenter.TAG3, "Field:" + JSON.toJSONString(paths));
        // With no view attached, the result is only logged.
        if (presenter.view != null) {
            // Only the first returned path is passed on as the avatar URL.
            presenter.view.onUploadSucceeded(paths.get(0));
        }
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onError(int errorCode, String msg) {
        Logger.log(CompletePresenter.TAG3, "头像上传失败 code:" + errorCode + ";msg:" + msg);
        if (presenter.view != null) {
            // The loading indicator is hidden only on this error path; onSuccess leaves that to
            // the view.
            presenter.view.hideLoading3();
            presenter.view.onUploadError(errorCode, msg);
        }
    }
}
