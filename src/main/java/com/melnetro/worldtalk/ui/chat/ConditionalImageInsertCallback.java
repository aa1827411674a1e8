/*
 * Callback for inserting an image message into local storage: on success it publishes the message,
 * then starts the media send, and it resumes the presenter only when the flag is set.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ConditionalImageInsertCallback extends RongIMClient.ResultCallback<Message> {

    final ChatPresenter presenter;
    final boolean flag;

    ConditionalImageInsertCallback(ChatPresenter chatPresenter, boolean isFlag) {
        this.presenter = chatPresenter;
        this.flag = isFlag;
    }


    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "图片消息本地插入失败");
        // Unlike ImageInsertCallback, a false flag skips onResume on both paths.
        if (flag) {
            presenter.onResume();
        }
    }

    @Override
    public void onSuccess(Message message) {
        // The flag is also passed as the last argument, so the same value controls both the event
        // and the resume.
        presenter.postMessageEventFull(message, false, true, this.flag);
        presenter.sendMediaMessage(message);
        if (flag) {
            presenter.onResume();
        }
    }
}
