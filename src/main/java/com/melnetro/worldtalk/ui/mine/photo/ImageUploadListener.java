/*
 * Receives the result of uploading local images and writes each returned URL onto the matching
 * ImageInfo, then hands the list back to the presenter. The image for each URL is found through
 * presenter.parseIndex, which returns an index, so the order of fields need not follow imagePaths.
 * A wrong count, an out-of-range index or an upload error each hide the loading indicator and show
 * an upload-failed toast, and the flow stops there. Only when every URL is placed does it go on to
 * presenter.uploadLocalImages with the stored UploadConfig.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import com.alibaba.fastjson.JSON;

import java.util.List;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

class ImageUploadListener implements CosUploader.onUpLoadListener {
    final List imagePaths;
    final List images;
    final UploadConfig callback;
    final ShowAndEditMediaPresenter presenter;

    ImageUploadListener(ShowAndEditMediaPresenter presenter, List imagePaths, List images, UploadConfig callback) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<String> fields) {
        // A count mismatch aborts before any image is changed. A null list also aborts.
        if (fields == null || imagePaths.size() != fields.size()) {
            Logger.print("fields size:" + (fields == null ? null : fields.size()) + "  imagePaths.size:" + imagePaths.size());
            presenter.ifViewAttached(view -> {
                view.hideLoading3();
            });
            ToastUtil.showShort(R.string.upload_failed);
            return;
        }
        Logger.log(ShowAndEditMediaPresenter.TAG, "Field:" + JSON.toJSONString(fields));
        int imagePathSize = this.imagePaths.size();

        for (int i = 0; i < fields.size(); i++) {
            String url = fields.get(i);
            int pathIndex = presenter.parseIndex(url);
            // An index outside imagePaths ends the loop at once, and URLs already written to
            // earlier images stay set on them.
            if (pathIndex < 0 || pathIndex >= imagePathSize) {
                presenter.ifViewAttached(view -> {
                    view.hideLoading3();
                });
                ToastUtil.showShort(R.string.upload_failed);
                return;
            }

            ImageInfo image = (ImageInfo) images.get(pathIndex);
            image.setUrl(url);
        }

        presenter.uploadLocalImages(callback, images);
    }

    @Override
    public void onError(int result, String msg) {
        presenter.ifViewAttached(view -> {
            view.hideLoading3();
        });
        ToastUtil.showShort(R.string.upload_failed);
    }

    @Override
    public void onProgress(long place) {

    }
}
