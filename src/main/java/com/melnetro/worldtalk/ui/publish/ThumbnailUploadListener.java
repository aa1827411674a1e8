/*
 * Upload callback for image thumbnails. It matches each returned name to its local thumbnail path
 * and sets it as the thumbnail of every image with that path, then stores the images on the
 * moment. Thumbnails are optional: each outcome, including errors and mismatches, is reported
 * where needed and then sends the moment anyway through sendTextMoment.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.data.ImageInfo;

import com.alibaba.fastjson.JSON;
import app.upload.CosUploader;
import app.util.BuglyHelper;

import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * 图片缩略图上传
 */
class ThumbnailUploadListener implements CosUploader.onUpLoadListener {

    final PublishPresenter presenter;
    /**
     * Paths only of images that have a local thumbnail, so it can be shorter than images.
     */
    final List imagePaths;
    final List images;

    ThumbnailUploadListener(PublishPresenter presenter, List imagePaths, List images) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
        this.images = images;
    }

    @Override
    public void onSuccess(List<String> fields) {
        // A count mismatch sends the moment with no thumbnails assigned.
        if (fields != null && imagePaths.size() != fields.size()) {
            String errMsg = "uploadThumbnail fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
            BuglyHelper.reportException(new PublishException(errMsg));
            presenter.sendTextMoment();
            return;
        }
        Logger.d(presenter.TAG, "Field:" + JSON.toJSONString(fields));
        // An empty or null result is only reported; the moment is still sent below.
        if (fields == null || fields.isEmpty()) {
            String errMsg = fields == null ? "uploadThumbnail fields == null" : "uploadThumbnail fields.isEmpty()";
            BuglyHelper.reportException(new PublishException(errMsg));
        } else {
            // 同步数据 得保证图片名称和size对应
            int imagesSize = imagePaths.size();
            int index;
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i);
                // getIndex maps each returned name back to its thumbnail path, so results may arrive in any
                // order.
                index = presenter.getIndex(field);
                if (index >= 0 && index < imagesSize) {
                    // index counts only the images that had a local thumbnail, so the thumbnail
                    // goes to the image whose local thumbnail is that path.
                    for (Object image : images) {
                        // Every image with that local thumbnail path gets the name. Example:
                        // images A, B, C with paths [a, c] (B has none); index 1 matches c, so C
                        // gets it.
                        if (imagePaths.get(index).equals(((ImageInfo) image).getLocalThumbnail())) {
                            ((ImageInfo) image).setThumbnail(field);
                        }
                    }
                } else {
                    // An unmatched name stops the matching; names set before it are kept and the
                    // moment is still sent.
                    break;
                }
            }
            presenter.moment.setImages(images);
        }
        // Reached on every success path, so a thumbnail problem never blocks the publish.
        presenter.sendTextMoment();
    }

    @Override
    public void onError(int code, String msg) {
        // Thumbnail errors are reported but do not fail the publish.
        BuglyHelper.reportException(new PublishException(" uploadThumbnail code:" + code + "  msg:" + msg));
        presenter.sendTextMoment();
    }

    @Override
    public void onProgress(long progress) {

    }
}
