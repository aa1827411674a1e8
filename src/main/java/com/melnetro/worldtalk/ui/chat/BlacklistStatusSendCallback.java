/*
 * Send callback for the CHECK_BLACKLIST command that UnblockUserCallback sends after an unblock
 * succeeds. The unblock success shown to the view is reported without waiting for this result.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

//融云：解除黑名单后的状态消息发送回调
class BlacklistStatusSendCallback implements IRongCallback.ISendMessageCallback {
    final UnblockUserCallback callback;

    BlacklistStatusSendCallback(UnblockUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            //消息被拒绝，代表对方已拉黑该用户
        }
    }

    @Override
    public void onAttached(Message message) {

    }
}
