package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.UserinfoWrapInfo;

import app.net.DataObserver;

import java.util.ArrayList;

/**
 * Appends a further page of friends to FriendsPresenter's view through appendFriendList, always
 * with 20 as the total argument and the observer's hasMore flag. A failure calls onLoadMoreFailed
 * after the base handling.
 */
class LoadMoreFriendsCallback extends DataObserver<UserinfoWrapInfo> {

    final FriendsPresenter presenter;

    LoadMoreFriendsCallback(FriendsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(MyFriendsContract.MyFriendsView::onLoadMoreFailed);
    }

    @Override
    public void onDataLoaded(UserinfoWrapInfo result, boolean hasMore) {
        // A null result or a null users list appends an empty list, so the view still receives the
        // hasMore flag.
        if (result == null || result.users == null) {
            presenter.ifViewAttached(view -> view.appendFriendList(new ArrayList<>(), 20, hasMore));
            return;
        }
        presenter.ifViewAttached(view -> view.appendFriendList(result.users, 20, hasMore));
    }

}
