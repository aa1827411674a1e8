package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import melnetro.basecode.util.Logger;

class SendMessageCallback implements IRongCallback.ISendMessageCallback {

    final ChatPresenter presenter;

    SendMessageCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {

    }

    /**
     * A successful send refreshes the blacklist status for the presenter's current target.
     */
    @Override
    public void onSuccess(Message message) {
        Logger.debug(ChatPresenter.TAG, "发送成功");
        presenter.queryBlacklistStatus(presenter.targetId);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // Only a blacklist rejection is handled: the flag is set first, then the blacklist status is
        // re-requested. All other error codes are ignored.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            presenter.blacklisted = true;
            presenter.queryBlacklistStatus(presenter.targetId);
        }
    }
}
