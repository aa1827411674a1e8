/*
 * Receives the result of uploading a video file, stores the first returned URL on the VideoInfo
 * and submits the video through presenter.submitVideoInfo. An upload error ends the flow with the
 * loading indicator hidden and an upload-failed toast, so submitVideoInfo is not called.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;
import com.alibaba.fastjson.JSON;

import java.util.List;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

class VideoUploadListener implements CosUploader.onUpLoadListener {
    final VideoInfo video;
    final ShowAndEditMediaPresenter presenter;

    VideoUploadListener(ShowAndEditMediaPresenter presenter, VideoInfo video) {
        this.presenter = presenter;
        this.video = video;
    }

    @Override
    public void onProgress(long place) {

    }

    @Override
    public void onSuccess(List<String> fields) {
        Logger.log(ShowAndEditMediaPresenter.TAG, "Field:" + JSON.toJSONString(fields));

        video.setUrl(fields.get(0));
        presenter.submitVideoInfo(video);
    }

    @Override
    public void onError(int result, String msg) {
        presenter.ifViewAttached(view -> {
            view.hideLoading3();
        });
        ToastUtil.showShort(R.string.upload_failed);
    }
}
