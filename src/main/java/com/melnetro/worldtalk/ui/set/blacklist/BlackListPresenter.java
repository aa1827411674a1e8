/*
 * Requests blacklist pages and removals through apiService, tying each request to the lifecycle
 * owner, and hands the results to the view through BlackListLoadCallback and RemoveBlackCallback.
 * After a successful removal the callback calls sendUnblockCommand, which sends a CHECK_BLACKLIST
 * command message to that user through RongIMClient. The page field is shared with
 * BlackListLoadCallback, which increments it on each success.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BlackFriendStateBean;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

public class BlackListPresenter
        extends BaseMvpPresenter<BlackListContract.BlackListView> implements BlackListContract.IBlackList {

    /**
     * Passed as the size argument to both the query and the delete call.
     */
    private static final int PAGE_SIZE = 2;
    int page = 1;
    /**
     * Read once at construction from MyApp's access token and sent as the user id with each
     * request.
     */
    private String userId = MyApp.getInstance().getAccessToken();


    public BlackListPresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Serialises a state bean with blackFriend set to false through Gson as the command payload,
     * then sends it as a private message to talkId.
     */
    final void sendUnblockCommand(String talkId) {
        final BlackFriendStateBean bdata = new BlackFriendStateBean();
        bdata.setBlackFriend(false);
        final String dat = MyApp.getInstance().getGson().toJson(bdata);
        final CommandMessage blackMsg = CommandMessage.obtain("CHECK_BLACKLIST", dat);
        RongIMClient
                .getInstance()
                .sendMessage(Conversation.ConversationType.PRIVATE, talkId, blackMsg, null, null, new BlackMessageCallback(this));
    }

    @Override
    public void removeFromBlackList(String id) {
        this.apiService.deleteBlackList(userId, id, PAGE_SIZE)
                .compose(RxTransformers
                        .destroyTransformer(lifecycleOwner))
                .subscribe(new RemoveBlackCallback(this, id));
    }

    @Override
    public void loadList(boolean refresh) {
        // A refresh resets the counter to 1, while a load-more keeps the value left by the last
        // successful load.
        final int p = refresh ? 1 : this.page;
        this.page = p;
        this.apiService
                .queryBlackList(userId, null, PAGE_SIZE)
                .compose(RxTransformers.destroyTransformer(this.lifecycleOwner))
                .subscribe(new BlackListLoadCallback(this, refresh));
    }
}
