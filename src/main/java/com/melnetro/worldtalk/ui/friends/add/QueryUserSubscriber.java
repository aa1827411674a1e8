/*
 * Turns a user-detail response into one of two view outcomes for QueryAddPresenter, after the base
 * ApiCallback has processed it.
 */
package com.melnetro.worldtalk.ui.friends.add;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;

import app.net.ApiCallback;

class QueryUserSubscriber extends ApiCallback<UserInfoWrapResultInfo> {
    final QueryAddPresenter presenter;

    QueryUserSubscriber(QueryAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo data) {
        super.onSucceed(data);
        // A successful response without a user means no match for the queried ID, so the not-found
        // state is shown instead of a user.
        if (data.user == null) {
            presenter.ifViewAttached(QueryContract.QUeryView::showUserNotFound);
        } else {
            presenter.ifViewAttached(view -> view.showUser(data.user));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }
}
