/*
 * Presenter for a screen that lists, searches and adds friends. It is built from child presenters
 * that share one LifecycleOwner. Friend-list calls are delegated to FriendsPresenter and searches
 * to SearchFriendPresenter. A user lookup goes straight to the API, and SearchUserCallback handles
 * the reply. Adding a friend first sends a CHECK_BLACKLIST command through RongIMClient, and
 * CheckBlacklistCallback calls conversationPresenter.addFriend only when that send succeeds.
 */
package com.melnetro.worldtalk.ui.friends;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.friends.add.QueryAddContract;
import com.melnetro.worldtalk.ui.friends.add.QueryAddPresenter;
import com.melnetro.worldtalk.ui.friends.search.SearchFriendPresenter;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

import java.util.List;

public class MyFriendAndSearchPresenter extends BaseMvpPresenter<MyFriendAndSearchContract.MyFriendAndSearchFriendView>
        implements MyFriendAndSearchContract.IMyFriendAndSearchFriend,
        QueryAddContract.IQueryAdd {

    private FriendsPresenter myFriendsPresenter;
    /**
     * Package-visible so that CheckBlacklistCallback can call addFriend on it once the blacklist
     * check passes.
     */
    SearchFriendPresenter conversationPresenter;
    private QueryAddPresenter queryAddPresenter;

    public MyFriendAndSearchPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        myFriendsPresenter = new FriendsPresenter(lifecycleOwner);
        conversationPresenter = new SearchFriendPresenter(lifecycleOwner);
        queryAddPresenter = new QueryAddPresenter(lifecycleOwner);
        addChildPresenters(myFriendsPresenter, conversationPresenter);
    }

    @Override
    public void queryFriendList(int page, String talkId) {
        myFriendsPresenter.queryFriendList(page, talkId);
    }

    @Override
    public void queryCachedFriendList(int page, String talkIds) {
        // Cached friend-list queries are handled by the friends presenter.
        myFriendsPresenter.queryCachedFriendList(page, talkIds);
    }

    @Override
    public void onDeleteFriendSucceed(String talkId, int position) {
        myFriendsPresenter.onDeleteFriendSucceed(talkId, position);
    }

    @Override
    public void deleteFriend(String fromId, String talkId) {
        myFriendsPresenter.deleteFriend(fromId, talkId);
    }

    @Override
    public void queryUser(String addId) {
        // The request uses the app-wide access token from MyApp. The reply goes to
        // SearchUserCallback, which shows either the found user or a not-found state.
        apiService.queryUserDetail(MyApp.getInstance().getAccessToken(), addId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new SearchUserCallback(this));
    }

    @Override
    public void searchFriend(String keyword, List<UIConversation> friends) {
        conversationPresenter.searchFriend(keyword, friends);
    }

    @Override
    public void addFriend(String conversationType, String targetId) {
        // The command carries an empty payload and is sent to targetId as a private conversation
        // with no push content or push data (the two nulls). conversationType is only carried
        // along for the later addFriend call.
        CommandMessage msg = CommandMessage.obtain("CHECK_BLACKLIST", "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, msg, null, null, new CheckBlacklistCallback(this, conversationType, targetId));
    }
}
