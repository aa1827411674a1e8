/*
 * Refresh and load-more handler of MyFriendsActivity that writes the activity's page and isLoading
 * fields. Refresh resets page to 1 and calls the cached query for talkId without checking
 * isLoading.
 */
package com.melnetro.worldtalk.ui.friends;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads page 1 (cache first); load more asks for the next page.
 */
class FriendRefreshListener implements OnRefreshLoadListener {
    final MyFriendsActivity activity;
    final String talkId;

    FriendRefreshListener(MyFriendsActivity activity, String talkId) {
        this.activity = activity;
        this.talkId = talkId;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        activity.page = 1;
        activity.presenter.queryCachedFriendList(activity.page, talkId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // The same guard as the scroll listener, so neither trigger asks again while a load is in
        // progress.
        if (activity.isLoading) return;
        activity.isLoading = true;
        activity.page++;
        activity.presenter.queryFriendList(activity.page, talkId);
    }
}
