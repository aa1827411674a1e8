/*
 * Completes an unblock after the server removes the peer from the blacklist. It sends the peer a
 * CHECK_BLACKLIST command with the flag set to false, with BlacklistStatusSendCallback as the send
 * callback. It then reports the result to the settings view.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BlackFriendStateBean;

import app.net.ApiCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

/*解除拉黑回调*/
class UnblockUserCallback extends ApiCallback<Void> {
    final ChatSettingPresenter presenter;
    final String targetId;

    UnblockUserCallback(ChatSettingPresenter presenter, String userId) {
        this.presenter = presenter;
        this.targetId = userId;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);

        //利用即时通讯发送命令类消息给对方 若被解除黑名单
        BlackFriendStateBean bean = new BlackFriendStateBean();
        bean.setBlackFriend(false);//是否拉黑
        // Uses the same command name and bean as sendBlacklistCommand, differing only in the false
        // flag.
        CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", MyApp.getInstance().getGson().toJson(bean));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message, null, null, new BlacklistStatusSendCallback(this));

        //通知解除黑名单
        presenter.ifViewAttached(ChatSettingContract.ChatSettingView::onUnblockSuccess);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // A server failure sends no command and only reports onUnblockFailed.
        super.onFailed(errorCode, message);
        presenter.ifViewAttached(ChatSettingContract.ChatSettingView::onUnblockFailed);
    }
}
