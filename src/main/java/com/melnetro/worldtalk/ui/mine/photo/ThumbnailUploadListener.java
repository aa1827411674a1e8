/*
 * Receives the result of uploading local image thumbnails and copies each returned URL onto the
 * image whose local thumbnail matches the path it came from. Unlike the image upload listener, it
 * always continues the flow. A count mismatch, a null or empty result, or an upload error is
 * reported as a PublishException, and the images still go to presenter.submitImages, just without
 * the new thumbnails.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.ui.publish.PublishException;

import app.upload.CosUploader;
import app.util.BuglyHelper;
import com.alibaba.fastjson.JSON;

import java.util.List;

import melnetro.basecode.util.Logger;

class ThumbnailUploadListener implements CosUploader.onUpLoadListener {

    final List imagePaths;
    final List images;
    final ShowAndEditMediaPresenter presenter;

    ThumbnailUploadListener(ShowAndEditMediaPresenter presenter, List imagePaths, List images) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
        this.images = images;
    }

    @Override
    public void onSuccess(List<String> fields) {
        // A null result passes this check and is reported below instead. A size mismatch sets no
        // thumbnails at all.
        if (fields != null && imagePaths.size() != fields.size()) {
            String textMessage = "uploadThumbnail fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
            BuglyHelper.reportException(new PublishException(textMessage));
            presenter.submitImages(this.images);
            return;
        }
        Logger.log(ShowAndEditMediaPresenter.TAG, "Field:" + JSON.toJSONString(fields));
        if (fields == null || fields.isEmpty()) {
            String message = "uploadThumbnail fields == null";
            if (fields != null && fields.isEmpty()) {
                message = "uploadThumbnail fields.isEmpty()";
            }
            BuglyHelper.reportException(new PublishException(message));
        } else {
            int imagePathSize = imagePaths.size();

            for (int i = 0; i < fields.size(); i++) {
                String url = fields.get(i);
                int pathIndex = presenter.parseIndex(url);
                // An index outside imagePaths stops the loop, but thumbnails already set for
                // earlier URLs are kept, and the images are still submitted.
                if (pathIndex < 0 || pathIndex >= imagePathSize) {
                    break;
                }
                // pathIndex counts only the images that had a local thumbnail, so the thumbnail
                // goes to the image whose local thumbnail is that path.
                for (Object image : images) {
                    // Every image with that local thumbnail path gets the URL, so images sharing
                    // one path all receive the same thumbnail.
                    if (imagePaths.get(pathIndex).equals(((ImageInfo) image).getLocalThumbnail())) {
                        ((ImageInfo) image).setThumbnail(url);
                    }
                }
            }
        }
        presenter.submitImages(this.images);
    }

    @Override
    public void onError(int result, String msg) {
        String message = " uploadThumbnail code:" + result + "  msg:" + msg;
        BuglyHelper.reportException(new PublishException(message));
        presenter.submitImages(this.images);
    }

    @Override
    public void onProgress(long place) {

    }
}
