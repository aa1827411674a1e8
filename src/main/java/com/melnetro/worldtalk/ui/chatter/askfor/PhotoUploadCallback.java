/*
 * Receives the outcome of one photo upload and reports it to the view. Loading is hidden in every
 * case, and a usable first remote path is passed to showUploadedPhoto with the stored side and
 * local path. Any other outcome shows a toast, and progress reports are ignored.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.util.DateFormatter;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class PhotoUploadCallback implements CosUploader.onUpLoadListener {

    final AskForBecomeChatterPresenter presenter;
    final int side;
    final String path;

    PhotoUploadCallback(AskForBecomeChatterPresenter presenter, int side, String path) {
        this.presenter = presenter;
        this.side = side;
        this.path = path;
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onSuccess(List<String> remotePathList) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // A result counts only if the list is non-null and non-empty and its first entry is not
        // blank. Any further entries are ignored.
        if (remotePathList != null && !remotePathList.isEmpty() && !DateFormatter.isBlank(remotePathList.get(0))) {
            presenter.ifViewAttached(viewAction -> viewAction.showUploadedPhoto(side, path, remotePathList.get(0)));
        } else {
            presenter.ifViewAttached(LoadableView::hideLoading3);
            ToastUtil.showShort(R.string.complete_upload_head_error);
        }

    }

    /**
     * Upload errors show a network toast. The code and message are not shown to the user.
     */
    @Override
    public void onError(int code, String message) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }
}
