/*
 * Scroll listener of MyFriendsActivity that reads and writes the activity's page and isLoading
 * fields. onScrolled records whether the last move was downward. When scrolling stops after such a
 * move, it may mark loading, advance page and call queryFriendList.
 */
package com.melnetro.worldtalk.ui.friends;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;

/**
 * Asks for the next page of friends when the list settles within three rows of the end after a
 * downward scroll.
 */
class FriendListScrollListener extends RecyclerView.OnScrollListener {
    final MyFriendsActivity activity;
    private boolean scrolledDown;

    FriendListScrollListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolledDown || activity.isLoading) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only full pages of 20 can have more after them.
        if (adapter != null && adapter.getItemCount() >= activity.page * 20 && last >= adapter.getItemCount() - 3) {
            // Set before the request, so later idle events do not ask again.
            activity.isLoading = true;
            activity.page++;
            activity.presenter.queryFriendList(activity.page, MyApp.getInstance().getAccessToken());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest delta counts, so a final upward move cancels the trigger.
        scrolledDown = dy > 0;
    }
}
