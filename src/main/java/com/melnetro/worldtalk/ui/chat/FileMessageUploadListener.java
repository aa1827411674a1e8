/*
 * Tracks the upload of a video file to the app's own server before the chat message is sent.
 * Progress goes to the chat screen's view of the message. On failure the message is marked FAILED,
 * an event is posted and the error is handled as APP_NOT_CONNECT. On success the returned URL
 * becomes the file message's URL, is recorded for the chat target, and the message is sent.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.NumberMofMpeopleBean;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.Date;

class FileMessageUploadListener implements ChatPresenter.OnUploadProgressListener {
    final ChatPresenter presenter;
    final Message message;
    final FileMessage fileMessage;

    FileMessageUploadListener(ChatPresenter presenter, Message message, FileMessage fileMessage) {
        this.presenter = presenter;
        this.message = message;
        this.fileMessage = fileMessage;
    }

    @Override
    public void onFailed() {
        presenter.logRongError(RongIMClient.ErrorCode.APP_NOT_CONNECT, "视频消息发送失败,上传到自己服务器上时失败");
        // The status is set before the event is posted, so the event carries FAILED.
        message.setSentStatus(Message.SentStatus.FAILED);
        presenter.postMessageEvent(message, false);
        presenter.handleErrorCode(RongIMClient.ErrorCode.APP_NOT_CONNECT);
    }

    @Override
    public void onProgress(int progress) {
        presenter.activity.updateMessageProgress(message, progress);
    }

    @Override
    public void onSuccess(String url) {
        fileMessage.setFileUrl(ChatUtil.toUri(url));
        // The recent entry pairs the uploaded URL with the current time in milliseconds.
        GlobalConfig.putRecentNumber(presenter.targetId, new NumberMofMpeopleBean(url, new Date().getTime()));
        presenter.reportRepeatedMessages();
        presenter.sendVideoMessage(message);
    }
}
