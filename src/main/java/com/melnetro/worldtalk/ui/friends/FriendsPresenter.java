/*
 * Turns friend-screen actions into API calls and passes each reply to a callback object built
 * around this presenter. It handles the cached, paged friend list, plain list queries, the first
 * page of incoming friend requests, friend deletion and request disposal. Every call is composed
 * with a transformer before it is subscribed. The callbacks then reach the view through
 * ifViewAttached, as DeleteFriendObserver does.
 */
package com.melnetro.worldtalk.ui.friends;

import androidx.lifecycle.LifecycleOwner;

import app.cache.LoggedInEvictKeyGroup;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserinfoWrapInfo;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.NeedCacheResultCheck;

public class FriendsPresenter extends BaseMvpPresenter<MyFriendsContract.MyFriendsView> implements MyFriendsContract.IMyFriends {

    /**
     * Page size sent with every list and request query. Pages start at 1, as loadFriendRequests
     * and the cache check assume.
     */
    private static final int PAGE_SIZE = 20;

    private String myTalkId;

    public FriendsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Read once at construction from MyApp.getAccessToken. Later calls use it as the own id in
        // request and disposal queries.
        myTalkId = MyApp.getInstance().getAccessToken();
    }

    @Override
    public void queryCachedFriendList(int page,String talkIds) {
        // The cache key pairs page with talkIds, so each page of each id set is cached separately.
        // NeedCacheResultCheck gets true only for page 1. The raw result is converted into
        // UserinfoWrapInfo before LoadMoreFriendsCallback sees it.
        networkHelper.queryFriendList(apiService.queryFriendListRaw(PAGE_SIZE,page,talkIds),new DynamicKeyGroup(page,talkIds),new LoggedInEvictKeyGroup(),new NeedCacheResultCheck(page == 1))
                .map(stringRxCacheResult -> RxTransformers.convertCacheResult(stringRxCacheResult,UserinfoWrapInfo.class))
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LoadMoreFriendsCallback(this));
    }

    @Override
    public void deleteFriend(String fromId,String talkId) {
        // talkId also goes to DeleteFriendObserver, which on success sends the IM delete command
        // and passes the same id to the view's showWarning.
        apiService.deleteFriend(fromId,talkId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new DeleteFriendObserver(this,talkId));
    }

    @Override
    public void queryFriendList(int page, String talkId) {
        apiService.queryFriendList(PAGE_SIZE, page, talkId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new FriendListCallback(this));
    }

    /** The first page of friend requests to me; RefreshFriendsCallback replaces the shown list. */
    public void loadFriendRequests() {
        apiService.queryFriendRequestList(PAGE_SIZE, 1, myTalkId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new RefreshFriendsCallback(this));
    }

    @Override
    public void onDeleteFriendSucceed(String talkId, int position) {
        // Sends disposeFriendRequest with position first, then the own id and talkId.
        // DeleteFriendCallback gets both talkId and position so it can act on that row.
        apiService.disposeFriendRequest(position, myTalkId, talkId)
                .compose(cachedLoadingTransformer())
                .subscribe(new DeleteFriendCallback(this,talkId,position));
    }
}
