package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

/**
 * Send result of the CHECK_BLACKLIST command that tells the other side it was blocked. A
 * rejection means the other side has blocked this user too, which the presenter records.
 */
class BlacklistNotifyCallback implements IRongCallback.ISendMessageCallback {
    final ChatPresenter presenter;

    BlacklistNotifyCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        Logger.log(ChatPresenter.TAG, "拉黑通知发送成功");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "拉黑通知发送失败");
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            presenter.blacklisted = true;
        }
    }
}
