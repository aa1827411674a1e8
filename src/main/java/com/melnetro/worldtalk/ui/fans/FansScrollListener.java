/*
 * Starts loading the next page when the user has scrolled down near the end of the list.
 * onScrolled records whether the last movement was downward. The next scroll-state change then
 * checks how close the last visible row is to the end and, for a linear layout, calls onRefresh
 * and sets loadingMore.
 */
package com.melnetro.worldtalk.ui.fans;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class FansScrollListener extends RecyclerView.OnScrollListener {

    final FansListActivity activity;
    boolean canLoadMore = false;

    FansScrollListener(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (canLoadMore) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();

                // Example: with 20 items, a last visible position of 14 gives 20 <= 20, so it
                // loads. Position 13 gives 20 <= 19, so it does not.
                if (totalItemCount <= (lastVisibleItem + 6)) {
                    activity.onRefresh(null);
                    // onRefresh checks loadingMore before this line sets it. Setting it here
                    // blocks the calls that follow until the page arrives.
                    activity.loadingMore = true;
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward movement (dy > 0) allows a load. Scrolling up clears it.
        canLoadMore = dy > 0;
    }
}
