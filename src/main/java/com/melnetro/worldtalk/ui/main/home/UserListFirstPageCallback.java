/*
 * Handles the first page of home users. Users are shown together with their next page, a missing
 * list is shown as empty, and failures only end the refresh.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.HomeUserinfoWrapInfo;

import app.net.ApiCallback;

import java.util.ArrayList;

class UserListFirstPageCallback extends ApiCallback<HomeUserinfoWrapInfo> {

    final boolean isRefresh;
    final HomeContentPresenter presenter;

    UserListFirstPageCallback(HomeContentPresenter homeContentPresenter, boolean isRefersh) {

        presenter = homeContentPresenter;
        isRefresh = isRefersh;
    }


    @Override
    public void onSucceed(HomeUserinfoWrapInfo data) {
        // A response without users keeps its nextPage; the fallback to page 1 applies only when
        // the whole response is null.
        if (data == null || data.users == null) {
            // The fourth argument is true in this empty case and false when users arrived; the
            // last argument is true in both branches.
            presenter.ifViewAttached((HomeContract.HomeContentView view) ->
                    view.showUserList(new ArrayList<>(), data != null ? data.nextPage : 1, isRefresh, true, true));
        } else {
            presenter.ifViewAttached((HomeContract.HomeContentView view) ->
                    view.showUserList(data.users, data.nextPage, isRefresh, false, true));
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);
        presenter.ifViewAttached((HomeContract.HomeContentView view) -> view.onRefreshComplete());

    }
}
