/*
 * Thumbnail-upload listener that continues with sendFileMessage. On success the URL is stored in
 * the extra first. On failure the extra goes on unchanged. Progress is ignored.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.VideoMessageExtra;

import io.rong.imlib.model.Message;

class VideoUploadThumbListener implements ChatPresenter.OnUploadProgressListener {
    final ChatPresenter presenter;
    final VideoMessageExtra extra;
    final Message message;

    VideoUploadThumbListener(ChatPresenter presenter, VideoMessageExtra extra, Message message) {
        this.presenter = presenter;
        this.extra = extra;
        this.message = message;
    }

    @Override
    public void onFailed() {
        // A failed thumbnail still lets the video send go ahead, just without a thumbnail URL.
        presenter.sendFileMessage(message, extra);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String url) {
        extra.setThumbUrl(url);
        presenter.sendFileMessage(message, extra);
    }
}
