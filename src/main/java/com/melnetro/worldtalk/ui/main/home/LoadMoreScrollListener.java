/*
 * Starts the next page load when a scroll state changes after a downward step and the last visible
 * item is near the end of what has loaded. onScrolled records the direction, and
 * onScrollStateChanged acts on it using the fragment's page counters.
 */
package com.melnetro.worldtalk.ui.main.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    boolean scrolledDown = false;
    final HomeContentFragment fragment;

    LoadMoreScrollListener(HomeContentFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires currentPage to equal loadedPageCount - 1 and the latest scroll step to have
        // moved down.
        if (fragment.currentPage == (fragment.loadedPageCount - 1) && scrolledDown) {
            int[] lastPositions = new int[3];
            fragment.layoutManager.findLastVisibleItemPositions(lastPositions);
            // Only the first span's last visible position is checked. Example: with currentPage 3
            // the threshold is 3 * 10 - 13 = 17, so position 17 or later moves to page 4.
            if (lastPositions[0] >= fragment.currentPage * 10 - 13) {
                fragment.isLoadingMore = true;
                fragment.currentPage++;
                fragment.loadData(true);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy > 0;
    }
}
