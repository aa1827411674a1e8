/*
 * Runs the chat settings requests for one peer: remark changes, the peer's IM profile, blocking
 * and unblocking. Blocking happens in two stages. A CHECK_BLACKLIST command goes to the peer
 * through RongIMClient, and BlacklistSendCallback then calls blockUser, which saves the block on
 * the server. Unblocking runs the other way round: the server is updated first, and
 * UnblockUserCallback then sends the command. Each server result comes back through a callback
 * object that forwards it to the attached view.
 */
package com.melnetro.worldtalk.ui.chat;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BlackFriendStateBean;
import com.melnetro.worldtalk.ui.mine.userinfo.UserInfoPresenter;

import app.mvp.BaseMvpPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

public class ChatSettingPresenter extends BaseMvpPresenter<ChatSettingContract.ChatSettingView> implements ChatSettingContract.IChatSetting {

    private UserInfoPresenter userInfoModel;
    /**
     * Holds the signed-in account's access token, not a peer id. Every request sends it as
     * this.userId, while the parameters named userId are the other user.
     */
    private String userId = MyApp.getInstance().getAccessToken();

    public ChatSettingPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        userInfoModel = new UserInfoPresenter(lifecycleOwner);
        addChildPresenter(userInfoModel);
    }

    //拉黑对方
    final void blockUser(String userId) {
        /*请求接口通知后台将用户加入黑名单*/
        apiService.saveBlackList(this.userId, userId, 2)
                .compose(cachedLoadingTransformer())
                .subscribe(new BlockUserCallback(this));
    }

    //解除拉黑对方
    @Override
    public void unblockUser(String userId) {
        //请求接口通知后台解除用户黑名单
        apiService.deleteBlackList(this.userId, userId, 2)
                .compose(cachedLoadingTransformer())
                .subscribe(new UnblockUserCallback(this, userId));
    }

    @Override
    public void sendBlacklistCommand(String userId) {
        //利用即时通讯发送命令类消息通知对方已被拉黑
        BlackFriendStateBean bean = new BlackFriendStateBean();
        // The JSON body of the command carries the blacklisted flag set to true.
        bean.setBlackFriend(true);//是否拉黑
        /*type 命令类型*/
        CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", MyApp.getInstance().getGson().toJson(bean));
        // Push content and push data are null. The result goes to BlacklistSendCallback, so the
        // server block is only saved after the send succeeds or is rejected by the peer's
        // blacklist.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, userId, message, null, null, new BlacklistSendCallback(this, userId));
    }

    //修改用户备注
    @Override
    public void changeRemark(String userId, String reamrk) {
        // The country is read from the cached user info each time this method is called.
        apiService.updateUserRemark(this.userId, userId, reamrk, MyApp.getInstance().getUserInfo().getCountry())
                .compose(cachedLoadingTransformer())
                .subscribe(new ChangeRemarkCallback(this, reamrk));
    }

    //获取userIm对象 用户聊天设置
    @Override
    public void loadUserInfo(String userId, boolean showDialog) {
        // Sends the current account's country and language. UserInfoCallback passes the returned
        // userIm object to showUserInfo.
        apiService.queryUserIm(this.userId, userId, MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getLanguage())
                .compose(cachedLoadingTransformer())
                .subscribe(new UserInfoCallback(this));
    }

}
