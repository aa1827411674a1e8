/*
 * First step of a video send. Once the IM client inserts the message locally, the presenter posts
 * it as an event with true and checks send permission. It then continues with a callback that
 * carries the local path and the video extra. An insert failure is only logged.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.VideoMessageExtra;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class VideoInsertCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;
    final String path;
    final VideoMessageExtra extra;

    VideoInsertCallback(ChatPresenter presenter, String path, VideoMessageExtra videoMessageExtra) {
        this.presenter = presenter;
        this.path = path;
        this.extra = videoMessageExtra;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "视频消息本地插入失败");
    }

    @Override
    public void onSuccess(Message message) {
        presenter.postMessageEvent(message, true);
        presenter.checkSendPermission(message, new VideoInsertSendCallback(this));
    }
}
