/*
 * Resends a message by first deleting its stored copy.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

//重新发送：先删除后发送
class DeleteAndResendCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatPresenter presenter;
    final int messageId;
    final Message message;

    DeleteAndResendCallback(ChatPresenter presenter, int messageId, Message message) {
        this.presenter = presenter;
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public void onSuccess(Boolean success) {
        // Only a true result removes the old item and resends. With false, the message stays in
        // the list and is not resent.
        if (success) {
            presenter.activity.removeMessage(messageId);
            // Runs after removeMessage, so the old entry leaves the list before resendMessage is
            // handed the same Message object.
            presenter.resendMessage(this.message);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // A failed delete is only logged and nothing is resent.
        presenter.logRongError(errorCode, "删除失败");
    }
}
