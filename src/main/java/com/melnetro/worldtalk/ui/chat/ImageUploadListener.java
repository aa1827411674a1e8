package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.NumberMofMpeopleBean;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;

import io.rong.imlib.IRongCallback;

import java.util.Date;

import melnetro.basecode.util.Logger;

/**
 * Connects the presenter's upload progress events to the IM client's media uploader: it sends the
 * URL, failure or progress to the uploader, and on success it also records a recent entry for the
 * chat target.
 */
class ImageUploadListener implements ChatPresenter.OnUploadProgressListener {

    final ImageUploadSession owner;
    final IRongCallback.MediaMessageUploader uploader;

    ImageUploadListener(ImageUploadSession imageUploadSession, IRongCallback.MediaMessageUploader mediaUploader) {
        this.owner = imageUploadSession;
        this.uploader = mediaUploader;

    }

    @Override
    public void onSuccess(String url) {
        Logger.debug(ChatPresenter.TAG, "图片消息本地保存成功:" + url);
        // The URL is turned into a Uri so the uploader can attach it to the media message.
        uploader.success(ChatUtil.toUri(url));
        // Stores the URL with the current time in milliseconds under the session presenter's
        // targetId, then asks the presenter to report repeated messages.
        GlobalConfig.putRecentNumber(owner.presenter.targetId, new NumberMofMpeopleBean(url, new Date().getTime()));
        owner.presenter.reportRepeatedMessages();
    }

    @Override
    public void onFailed() {
        // Only the uploader is told of failure; no recent entry is stored.
        uploader.error();
    }

    @Override
    public void onProgress(int progress) {
        uploader.update(progress);
    }
}
