/*
 * Shows a full refresh of the friend list on FriendsPresenter's view through showFriendList, with
 * 20 as the total argument, replacing the list instead of appending to it. Any error calls
 * onRefreshFailed after the base error handling.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.UserinfoWrapInfo;

import app.net.ApiCallback;

class RefreshFriendsCallback extends ApiCallback<UserinfoWrapInfo> {

    final FriendsPresenter presenter;

    RefreshFriendsCallback(FriendsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UserinfoWrapInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.showFriendList(result.users, 20));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.ifViewAttached(MyFriendsContract.MyFriendsView::onRefreshFailed);
    }
}
