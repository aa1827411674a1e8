/*
 * Handles the send result of the CHECK_BLACKLIST command from
 * ChatSettingPresenter.sendBlacklistCommand. A successful send, or a rejection because the peer
 * has already blacklisted this user, leads to blockUser, which records the block on the server.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/*融云：用户状态消息发送回调*/
class BlacklistSendCallback implements IRongCallback.ISendMessageCallback {
    final ChatSettingPresenter presenter;
    /**
     * The peer who receives the command and who is then passed to blockUser.
     */
    final String targetId;

    BlacklistSendCallback(ChatSettingPresenter presenter, String userId) {
        this.presenter = presenter;
        this.targetId = userId;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        presenter.blockUser(targetId);
    }

    /**
     * Error codes other than REJECTED_BY_BLACKLIST end here, so the server block is not requested.
     */
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        //消息被拒绝，代表对方已拉黑该用户
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            presenter.blockUser(targetId);  //通知后台拉黑
        }
    }
}
