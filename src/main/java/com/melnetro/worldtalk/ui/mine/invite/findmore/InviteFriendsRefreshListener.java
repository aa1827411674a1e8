/*
 * Turns the refresh layout's two gestures into invite-user requests, keeping the page counter on
 * the activity so the listener and the activity share one value, and sending the same token each
 * time.
 */
package com.melnetro.worldtalk.ui.mine.invite.findmore;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads page 1 of the invited users; load more asks for the next page.
 */
class InviteFriendsRefreshListener implements OnRefreshLoadListener {
    final InviteFriendsFindMoreActivity activity;
    final String token;

    InviteFriendsRefreshListener(InviteFriendsFindMoreActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Reset before the request so that a later load more asks for page 2.
        activity.page = 1;
        activity.presenter.loadInviteUsers(token, activity.page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Incremented before the call: if page 3 is loaded, load more asks for page 4.
        activity.page++;
        activity.presenter.loadInviteUsers(token, activity.page);
    }
}
