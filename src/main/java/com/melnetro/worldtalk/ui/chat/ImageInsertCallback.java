/*
 * Callback for inserting an image message into local storage: on success it publishes the message
 * and starts the media send, and it resumes the presenter on every outcome.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ImageInsertCallback extends RongIMClient.ResultCallback<Message> {

    final ChatPresenter presenter;
    final boolean flag;

    ImageInsertCallback(ChatPresenter chatPresenter, boolean isFlag) {
        this.presenter = chatPresenter;
        this.flag = isFlag;
    }


    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "图片消息本地插入失败");
        // onResume runs even on failure, so the presenter is refreshed whether or not the insert
        // worked.
        presenter.onResume();
    }

    @Override
    public void onSuccess(Message message) {
        // The flag is used only here and does not affect whether onResume runs.
        presenter.postMessageEventFull(message, false, true, this.flag);
        presenter.sendMediaMessage(message);
        presenter.onResume();
    }
}
