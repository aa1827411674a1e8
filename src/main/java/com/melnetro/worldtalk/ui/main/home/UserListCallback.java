/*
 * Turns a page of home users for one tab into a view update. When weight data is present, it also
 * records the next weighting values for that tab on the presenter. Failures only end the refresh.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.HomeUserinfoWrapInfo;

import app.net.DataObserver;

import java.util.ArrayList;

class UserListCallback extends DataObserver<HomeUserinfoWrapInfo> {

    final boolean isRefresh;
    final String tabKey;
    final HomeContentPresenter presenter;


    UserListCallback(HomeContentPresenter homeContentPresenter, boolean isRefersh, String tabId) {

        presenter = homeContentPresenter;
        isRefresh = isRefersh;
        tabKey = tabId;
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);
        presenter.ifViewAttached((HomeContract.HomeContentView view) -> view.onRefreshComplete());
    }

    @Override
    public void onDataLoaded(HomeUserinfoWrapInfo data, boolean isCached) {

        // A missing response or user list still produces a view call, with an empty list and next
        // page 1.
        if (data == null || data.users == null) {
            presenter.ifViewAttached((HomeContract.HomeContentView view) ->
                    view.showUserList(new ArrayList<>(), 1, isRefresh, isCached, false));
        } else {

            // Zero means no weight data, so only non-zero values are passed to putWeight under
            // tabKey.
            if (data.nextStatisticalWeight != 0) {
                presenter.putWeight(tabKey, presenter.new Weight(
                        data.nextStatisticalWeight, data.nextPayType, data.nextAnchorStatisticalWeight));
            }

            // isCached comes from the observer, and the last argument is false here, unlike in the
            // first-page callback.
            presenter.ifViewAttached((HomeContract.HomeContentView view) ->
                    view.showUserList(data.users, data.nextPage, isRefresh, isCached, false));
        }
    }
}
