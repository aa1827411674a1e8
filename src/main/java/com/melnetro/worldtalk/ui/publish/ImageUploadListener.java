/*
 * Upload callback for the full-size images of a moment. It checks that the returned names match
 * the local paths one for one and writes each name as the URL of its image. It then stores the
 * images on the presenter's moment and hands them on to the thumbnail upload. Any count mismatch,
 * empty result, unmatched name or upload error ends the publish: it reports a PublishException and
 * posts a FAILED state.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.data.ImageInfo;

import com.alibaba.fastjson.JSON;
import app.chat.event.PublishInfoHolder;
import app.picture.style.PublishCache;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.BuglyHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

/**
 * 图片上传回调
 */
class ImageUploadListener implements CosUploader.onUpLoadListener {

    final PublishPresenter presenter;
    /**
     * Local file paths that were uploaded; only their count is used here, to check the result size
     * and index range.
     */
    final List imagePaths;
    /**
     * Image entries in the same order as imagePaths; entry i receives the URL whose name getIndex
     * maps to i.
     */
    final List images;
    /**
     * Upload settings passed on unchanged to the thumbnail step.
     */
    final UploadConfig moment;

    ImageUploadListener(PublishPresenter presenter, List imagePaths, List images, UploadConfig moment) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
        this.images = images;
        this.moment = moment;
    }

    @Override
    public void onSuccess(List<String> fields) {
        // The size check runs before the null check, so a null list skips it and is caught below.
        // Example: 3 paths but 2 names reports "fields size:2  imagePaths.size:3" and fails the
        // publish.
        if (fields != null && imagePaths.size() != fields.size()) {
            String errMsg = "fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
            BuglyHelper.reportException(new PublishException(errMsg));
            EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
            return;
        }
        Logger.d(presenter.TAG, "Field:" + JSON.toJSONString(fields));
        if (fields == null || fields.isEmpty()) {
            String errMsg = fields == null ? "fields == null" : "fields.isEmpty()";
            BuglyHelper.reportException(new PublishException(errMsg));
            EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
        } else {
            // 同步数据 得保证图片名称和size对应
            int imagesSize = imagePaths.size();
            int index;
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i);
                // getIndex turns a returned name back into the position of its source path, so
                // names can come back in any order.
                index = presenter.getIndex(field);
                // One bad index aborts the whole publish, even if earlier images already got their
                // URL.
                if (index >= 0 && index < imagesSize) {
                    ((ImageInfo) images.get(index)).setUrl(field);
                } else {
                    EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
                    BuglyHelper.reportException(new PublishException("uploadImage 获取索引失败"));
                    return;
                }
            }
            // Only reached when every name matched; thumbnail upload is the next step of the
            // chain.
            presenter.moment.setImages(images);
            presenter.uploadImageThumbnails(moment, images);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // An upload error fails the publish at once; unlike the thumbnail step, there is no
        // fallback here.
        BuglyHelper.reportException(new PublishException("code:" + code + "  msg:" + msg));
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
    }

    @Override
    public void onProgress(long progress) {

    }
}
