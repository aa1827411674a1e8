/*
 * Handles the image upload from AvatarPresenter.uploadImage, whose list holds the picture and its
 * thumbnail. On success it sorts the returned urls by whether they contain the word thumbnail and
 * passes the main and thumbnail urls to onPhotoUploaded. If there is no main url, or on error, it
 * shows the upload-failed toast.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import android.text.TextUtils;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.util.DateFormatter;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class HeadUploadListener implements CosUploader.onUpLoadListener {
    final AvatarPresenter presenter;

    HeadUploadListener(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> urlList) {
        //上传成功,设置大图小图
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // Only the first entry is checked here; later entries may still be empty and are skipped
        // in the loop.
        if (urlList == null || urlList.isEmpty() || DateFormatter.isEmpty(urlList.get(0))) {
            presenter.ifViewAttached(LoadableView::hideLoading3);
            ToastUtil.showShort(R.string.complete_upload_head_error);

        } else {
            String thumb = "";
            String url = "";
            // Empty entries are skipped, and when several urls fall into the same group the last
            // one wins. Example: [a.jpg, a_thumbnail.jpg] gives url a.jpg and thumb
            // a_thumbnail.jpg, while [a_thumbnail.jpg] alone has no main url and fails below.
            for (String s : urlList) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                if (s.contains("thumbnail"))
                    thumb = s;
                else
                    url = s;
            }
            if (TextUtils.isEmpty(url)) {
                presenter.ifViewAttached(LoadableView::hideLoading3);
                ToastUtil.showShort(R.string.complete_upload_head_error);
            } else {
                // Copied into effectively final locals so the lambda can capture them.
                String finalUrl = url;
                String finalThumb = thumb;
                presenter.ifViewAttached(view -> view.onPhotoUploaded(finalUrl, finalThumb));
            }
        }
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
