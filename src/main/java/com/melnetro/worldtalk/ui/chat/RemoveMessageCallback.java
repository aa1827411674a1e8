/*
 * Delete result handler that takes the message off the screen.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;

/*
 * 消息删除回调
 */
class RemoveMessageCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatPresenter presenter;
    final int messageId;

    RemoveMessageCallback(ChatPresenter presenter, int messageId) {
        this.presenter = presenter;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(Boolean success) {
        // Only a true result removes the item. With false, the item stays on screen and nothing is
        // logged.
        if (success) {
            presenter.activity.removeMessage(messageId);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "删除失败");
    }
}
