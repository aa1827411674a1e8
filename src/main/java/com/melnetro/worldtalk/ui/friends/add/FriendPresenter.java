/*
 * Issues the save-friend API call and lets AddFriendSubscriber report success to this presenter's
 * view; other presenters hold it as a child to reuse this request.
 */
package com.melnetro.worldtalk.ui.friends.add;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class FriendPresenter extends BaseMvpPresenter<FriendContract.FriendView> implements FriendContract.IFriend {
    public FriendPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void addFriend(String downloadedHeadPath, String talkId) {
        apiService.saveFriend(downloadedHeadPath, talkId)
                  .compose(cachedLoadingTransformer())
                  .subscribe(new AddFriendSubscriber(this, talkId));
    }
}
