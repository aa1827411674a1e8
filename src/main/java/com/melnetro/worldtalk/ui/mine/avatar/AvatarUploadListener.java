/*
 * Receives the result of the upload started by uploadImageFile. The first returned url, paired
 * with the path given at construction, goes to the view's onHeadUploaded. An empty result or an
 * error shows the upload-failed toast instead.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.util.DateFormatter;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class AvatarUploadListener implements CosUploader.onUpLoadListener {
    final AvatarPresenter presenter;
    final String localPath;

    AvatarUploadListener(AvatarPresenter presenter, String localPath) {
        this.presenter = presenter;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(List<String> urlList) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // A null list, an empty list, or a first url that DateFormatter.isEmpty rejects all count
        // as failure; the checks run in this order, so get(0) is read only from a non-empty list.
        if (urlList == null || urlList.isEmpty() || DateFormatter.isEmpty(urlList.get(0))) {
            presenter.ifViewAttached(LoadableView::hideLoading3);
            ToastUtil.showShort(R.string.complete_upload_head_error);
        } else {
            presenter.ifViewAttached(view -> view.onHeadUploaded(localPath, urlList.get(0)));
        }
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        // On error the view is told through onUploadError rather than hideLoading3.
        presenter.ifViewAttached(AvatarContract.AvatarView::onUploadError);
        ToastUtil.showShort(R.string.complete_upload_head_error);
    }
}
