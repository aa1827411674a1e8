/*
 * Handles a later friends page for FriendsPresenter. On success it calls appendFriendList with 20
 * and false, passing the users or an empty list when the result or its users are null. On failure
 * it calls onLoadMoreFailed. Both paths do nothing when no view is attached.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.UserinfoWrapInfo;

import app.net.ApiCallback;

import java.util.ArrayList;

/**
 * A further page of friends from the network; it is appended, and a short page ends loading.
 */
class FriendListCallback extends ApiCallback<UserinfoWrapInfo> {

    final FriendsPresenter presenter;

    FriendListCallback(FriendsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UserinfoWrapInfo result) {
        super.onSucceed(result);
        if (result == null || result.users == null) {
            presenter.ifViewAttached(view -> view.appendFriendList(new ArrayList<>(), 20, false));
            return;
        }
        presenter.ifViewAttached(view -> view.appendFriendList(result.users, 20, false));
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(MyFriendsContract.MyFriendsView::onLoadMoreFailed);
    }
}
