/*
 * Callback for inserting a voice message into local storage: on success it publishes the message
 * and starts its send, and either way it resumes the presenter.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class VoiceInsertCallback extends RongIMClient.ResultCallback<Message> {

    final ChatPresenter presenter;

    VoiceInsertCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;

    }


    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "语音消息本地插入失败");
        // onResume runs on failure as well, so the presenter is refreshed whether or not the
        // insert worked.
        presenter.onResume();
    }

    @Override
    public void onSuccess(Message message) {
        // Posted with true, unlike image inserts, which post with false.
        presenter.postMessageEvent(message, true);
        presenter.sendEmotionMessage(message);
        presenter.onResume();
    }
}
