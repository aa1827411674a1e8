/*
 * Handles a user-detail lookup for MyFriendAndSearchPresenter. A reply whose user is null shows
 * the not-found state, and otherwise the attached view shows that user. A failure runs only the
 * base ApiCallback handling and does not change the view.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.ui.friends.add.QueryContract;

import app.net.ApiCallback;

class SearchUserCallback extends ApiCallback<UserInfoWrapResultInfo> {

    final MyFriendAndSearchPresenter presenter;

    SearchUserCallback(MyFriendAndSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo new_result) {
        super.onSucceed(new_result);
        if (new_result.user == null) {
            presenter.ifViewAttached(QueryContract.QUeryView::showUserNotFound);
        } else {
            presenter.ifViewAttached(view -> view.showUser(new_result.user));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }
}
