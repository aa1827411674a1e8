package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Local insert of an outgoing message whose content is already complete (a custom emotion, or a
 * text that was translated before sending). On success the message is shown and then goes through
 * the charge check and out; onResume runs on both paths.
 */
class LocalInsertCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;

    LocalInsertCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Message message) {
        presenter.postMessageEvent(message, true);
        presenter.sendEmotionMessage(message);
        presenter.onResume();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "消息本地插入失败");
        presenter.onResume();
    }
}
