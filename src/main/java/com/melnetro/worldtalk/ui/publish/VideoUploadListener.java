/*
 * Upload callback for the video file itself. A success stores the first returned name as the video
 * URL and starts the thumbnail upload. An error reports a PublishException and posts the FAILED
 * state, which ends the publish chain.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.data.VideoInfo;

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
 * 视频上传回调
 */
class VideoUploadListener implements CosUploader.onUpLoadListener {

    final PublishPresenter presenter;
    /**
     * The same VideoInfo object moves through both steps, so the URL set here is still there when
     * the thumbnail step attaches it.
     */
    final VideoInfo video;
    final UploadConfig moment;

    VideoUploadListener(PublishPresenter presenter, VideoInfo video, UploadConfig moment) {
        this.presenter = presenter;
        this.video = video;
        this.moment = moment;
    }

    @Override
    public void onSuccess(List<String> fields) {
        Logger.d(presenter.TAG, "Field:" + JSON.toJSONString(fields));
        // Only the first returned name is used, as the video's URL.
        video.setUrl(fields.get(0));
        presenter.uploadVideoThumbnail(moment, video);
    }

    @Override
    public void onError(int code, String msg) {
        BuglyHelper.reportException(new PublishException("code:" + code + " msg:" + msg));
        // Unlike thumbnail errors, a failed video upload stops the publish.
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
    }

    @Override
    public void onProgress(long progress) {

    }
}
