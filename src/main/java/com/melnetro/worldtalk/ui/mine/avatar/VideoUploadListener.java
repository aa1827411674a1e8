/*
 * First stage of a video upload. Once the video is stored, it starts the cover upload through the
 * presenter's uploadImageFile, passing the first returned url and the cover path kept from
 * construction, and only while a view is attached. Errors go to onUploadError along with the
 * failure toast.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;
import app.upload.UploadConfig;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class VideoUploadListener implements CosUploader.onUpLoadListener {
    final AvatarPresenter presenter;
    final UploadConfig uploadParams;
    final String coverPath;

    VideoUploadListener(AvatarPresenter presenter, UploadConfig uploadParams, String coverPath) {
        this.presenter = presenter;
        this.uploadParams = uploadParams;
        this.coverPath = coverPath;
    }

    @Override
    public void onSuccess(List<String> urlList) {
        // The lambda ignores its view argument; ifViewAttached serves only to skip the second
        // stage when no view is attached.
        presenter.ifViewAttached(view -> presenter.uploadImageFile(uploadParams, urlList.get(0), coverPath));
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        presenter.ifViewAttached(AvatarContract.AvatarView::onUploadError);
        ToastUtil.showShort(R.string.complete_upload_head_error);
    }
}
