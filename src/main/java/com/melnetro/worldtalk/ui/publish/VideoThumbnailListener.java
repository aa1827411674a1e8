/*
 * Upload callback for a video's thumbnail, the last upload before the moment is sent. It takes the
 * first returned name as the thumbnail when there is one. On success or error it attaches the
 * video to the moment and sends it.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.data.VideoInfo;

import com.alibaba.fastjson.JSON;
import app.upload.CosUploader;

import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * 视频缩略图上传
 */
class VideoThumbnailListener implements CosUploader.onUpLoadListener {

    final PublishPresenter presenter;
    final VideoInfo video;

    VideoThumbnailListener(PublishPresenter presenter, VideoInfo video) {
        this.presenter = presenter;
        this.video = video;
    }

    @Override
    public void onSuccess(List<String> fields) {
        Logger.d(presenter.TAG, "Field:" + JSON.toJSONString(fields));
        // A null or empty result leaves the thumbnail unset, but the video is still published.
        if (fields != null && !fields.isEmpty()) {
            video.setThumbnail(fields.get(0));
        }
        // The video must be on the moment before sendTextMoment, since that sends the moment as it
        // stands.
        presenter.moment.setVideo(video);
        presenter.sendTextMoment();
    }

    @Override
    public void onError(int code, String msg) {
        Logger.d(presenter.TAG, "缩略图上传失败 code:" + code + ";msg:" + msg);
        // On error the video goes out without a thumbnail instead of failing the publish.
        presenter.moment.setVideo(video);
        presenter.sendTextMoment();
    }

    @Override
    public void onProgress(long progress) {

    }
}
