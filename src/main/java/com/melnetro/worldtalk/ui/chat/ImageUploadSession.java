/*
 * Drives an image message through the IM client's send-with-uploader flow. Once the client stores
 * the message locally, the image at the given path is uploaded through the presenter with a
 * listener that holds the client's uploader. Progress updates the chat screen. Success or error
 * posts a message event and schedules the next media send; an error also logs and handles the
 * code.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class ImageUploadSession extends IRongCallback.ISendMediaMessageCallbackWithUploader {
    final ChatPresenter presenter;
    final String path;
    final Message message;

    ImageUploadSession(ChatPresenter presenter, String path, Message message) {
        this.presenter = presenter;
        this.path = path;
        this.message = message;
    }

    @Override
    public void onAttached(Message message, IRongCallback.MediaMessageUploader mediaMessageUploader) {
        Logger.log(ChatPresenter.TAG, "图片消息本地保存成功");
        presenter.uploadFile(path, new ImageUploadListener(this, mediaMessageUploader));
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // Schedules with the message given at construction, not the callback's argument.
        presenter.scheduleMediaSend(this.message);
        presenter.logRongError(errorCode, "图片消息发送失败");
        presenter.postMessageEvent(message, false);
        presenter.handleErrorCode(errorCode);
    }

    @Override
    public void onProgress(Message message, int progress) {
        presenter.activity.updateMessageProgress(message, progress);
    }

    @Override
    public void onSuccess(Message message) {
        presenter.postMessageEvent(message, false);
        presenter.scheduleMediaSend(this.message);
    }

    @Override
    public void onCanceled(Message message) {
    }
}
