/*
 * Receives the result of uploading a video thumbnail, stores the first returned URL on the
 * VideoInfo and continues with presenter.uploadThumbnail. On an upload error the flow stops: the
 * loading indicator is hidden and an upload-failed toast is shown.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;
import com.alibaba.fastjson.JSON;

import java.util.List;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

class VideoThumbnailUploadListener implements CosUploader.onUpLoadListener {
    final VideoInfo video;
    final ShowAndEditMediaPresenter presenter;

    VideoThumbnailUploadListener(ShowAndEditMediaPresenter presenter, VideoInfo video) {
        this.presenter = presenter;
        this.video = video;
    }

    @Override
    public void onProgress(long place) {
    }

    @Override
    public void onSuccess(List<String> fields) {
        Logger.log(ShowAndEditMediaPresenter.TAG, "Field:" + JSON.toJSONString(fields));
        // Only the first URL is used; any others are ignored.
        video.setThumbnail(fields.get(0));
        presenter.uploadThumbnail(video);
    }

    @Override
    public void onError(int result, String msg) {
        presenter.ifViewAttached(view -> {
            view.hideLoading3();
        });
        ToastUtil.showShort(R.string.upload_failed);
    }
}
