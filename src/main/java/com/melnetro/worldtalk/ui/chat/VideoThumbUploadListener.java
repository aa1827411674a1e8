/*
 * Follows a video thumbnail upload. On success the returned URL is set as the extra's thumbnail
 * URL. In both cases the presenter goes on sending the video with that extra, so a failed
 * thumbnail does not stop the send. Progress is ignored.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.VideoMessageExtra;

import io.rong.imlib.model.Message;

class VideoThumbUploadListener implements ChatPresenter.OnUploadProgressListener {
    final ChatPresenter presenter;
    final VideoMessageExtra extra;
    final Message message;

    VideoThumbUploadListener(ChatPresenter presenter, VideoMessageExtra extra, Message message) {
        this.presenter = presenter;
        this.extra = extra;
        this.message = message;
    }

    @Override
    public void onFailed() {
        presenter.sendVideoWithThumb(message, extra);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String url) {
        extra.setThumbUrl(url);
        presenter.sendVideoWithThumb(message, extra);
    }
}
