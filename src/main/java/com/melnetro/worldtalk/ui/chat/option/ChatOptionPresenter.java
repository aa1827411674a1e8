/*
 * Presents the chat option screen. Remark, blacklist and user-info calls go to a chat-setting
 * child presenter, and friend deletion goes to a friends child presenter; both children share this
 * presenter's lifecycle. Clearing history is done here directly through the Rong IM client.
 * ClearMessagesCallback then reports the outcome to this presenter's attached view.
 */
package com.melnetro.worldtalk.ui.chat.option;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.ui.chat.ChatSettingPresenter;
import com.melnetro.worldtalk.ui.friends.FriendsPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatOptionPresenter extends BaseMvpPresenter<ChatOptionContract.ChatOptionView> implements ChatOptionContract.IChatOption {


    private ChatSettingPresenter chatPresenter;
    private FriendsPresenter friendsPresenter;


    public ChatOptionPresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
        // Both children are created from the same lifecycle owner before being registered through
        // addChildPresenters.
        chatPresenter = new ChatSettingPresenter(lifecycle);
        friendsPresenter = new FriendsPresenter(lifecycle);
        addChildPresenters(chatPresenter,friendsPresenter);
    }


    @Override
    public void deleteFriend(String friendUserId, String msg) {
        friendsPresenter.deleteFriend(friendUserId, msg);
    }

    @Override
    public void onDeleteFriendSucceed(String friendUserId, int position) {

    }

    @Override
    public void changeRemark(String friendUserId, String remark) {

        chatPresenter.changeRemark(friendUserId, remark);
    }

    @Override
    public void clearChatHistory(String targetId) {

        // The loading indicator is shown before the request. ClearMessagesCallback hides it on
        // both success and error whenever a view is still attached.
        ifViewAttached(LoadableView::showLoading3);
        // Only the private conversation with this targetId is cleared; the result arrives
        // asynchronously in ClearMessagesCallback.
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new ClearMessagesCallback(this));

    }

    @Override
    public void unblockUser(String toUserId) {

        chatPresenter.unblockUser(toUserId);
    }

    @Override
    public void sendBlacklistCommand(String toUserId) {
        chatPresenter.sendBlacklistCommand(toUserId);
    }


    public void onUserInfoLoaded(IMUserInfo userInfo, String imId, int isFriend, String remark) {

    }

    @Override
    public void loadUserInfo(String imId, boolean fromDB) {
        chatPresenter.loadUserInfo(imId, fromDB);
    }

    @Override
    public void queryFriendList(int code, String message) {

    }

    @Override
    public void queryCachedFriendList(int code, String message) {

    }
}
