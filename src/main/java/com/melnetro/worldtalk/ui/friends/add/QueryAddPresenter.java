/*
 * Drives a find-and-add flow: queryUser fetches a user's details for the view, and addFriend first
 * sends a blacklist check message before handing the save to a child FriendPresenter. The child
 * shares the lifecycle owner and is registered with addChildPresenter.
 */
package com.melnetro.worldtalk.ui.friends.add;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

public class QueryAddPresenter extends BaseMvpPresenter<QueryAddContract.QueryAddView> implements QueryAddContract.IQueryAdd {
    FriendPresenter friendPresenter;

    public QueryAddPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Created with the same lifecycle owner so BlacklistCheckCallback can reach it through
        // this field.
        friendPresenter = new FriendPresenter(lifecycleOwner);
        addChildPresenter(friendPresenter);
    }

    @Override
    public void queryUser(String talkId) {
        apiService.queryUserDetail(MyApp.getInstance()
                                        .getAccessToken(), talkId)
                  .compose(cachedLoadingTransformer())
                  .subscribe(new QueryUserSubscriber(this));
    }

    @Override
    public void addFriend(String downloadedHeadPath, String talkId) {
        //验证对方是否拉黑我
        CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", "");
        // The friend is saved only from the callback after the check message is accepted, so no
        // save request is made when the peer has blacklisted this user.
        RongIMClient.getInstance()
                    .sendMessage(Conversation.ConversationType.PRIVATE, talkId, message, null, null, new BlacklistCheckCallback(this, downloadedHeadPath, talkId));
    }
}
