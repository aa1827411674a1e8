/*
 * Send callback for ordinary chat messages that detects whether the peer has blacklisted this
 * user.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

import app.event.BlacklistStateEvent;

/*
 * 消息发送回调，用于判断是否被对方拉黑
 */
class MessageSendCallback implements IRongCallback.ISendMessageCallback {

    final ChatPresenter presenter;

    MessageSendCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        Logger.log(ChatPresenter.TAG, "发送成功");
    }

    /**
     * Errors other than REJECTED_BY_BLACKLIST are ignored here.
     */
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        //消息被拒绝，代表对方已拉黑该用户
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            // Set before the event is posted, so a subscriber that reads presenter.blacklisted on
            // receipt sees true.
            presenter.blacklisted = true;
            EventBus.getDefault().post(new BlacklistStateEvent());
        }
    }
}
