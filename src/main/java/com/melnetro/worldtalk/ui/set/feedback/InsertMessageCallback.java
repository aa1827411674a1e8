package com.melnetro.worldtalk.ui.set.feedback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/**
 * Result of the feedback chat message to the service account; it is only logged, the feedback
 * itself was already sent to the server.
 */
class InsertMessageCallback implements IRongCallback.ISendMessageCallback {
    final FeedbackPresenter presenter;

    InsertMessageCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        Logger.log("Feedback", "反馈消息已发送");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Logger.log("Feedback", "发送反馈消息失败 : " + errorCode);
    }
}
