/*
 * Starts loading the next page of the profile's moment list when a downward scroll comes to rest
 * near the end of the loaded items, using the activity's page helper and its loading flag to
 * prevent repeat requests.
 */
package com.melnetro.worldtalk.ui.mine;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ContextUtils;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final PersonalInfoActivity activity;

    /**
     * Rewritten on every onScrolled call and true only when the last scroll step moved down (dy >
     * 0), so an upward fling never loads more.
     */
    boolean scrolling = false;

    LoadMoreScrollListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (ContextUtils.isActivityAlive(activity)) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (activity.pageHelper.hasMore() && scrolling) {
                    int lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
                    // The check assumes 10 items per page: on page 2 a load starts once the last
                    // visible position reaches 17, three items before the end, and a list with
                    // fewer than 10 items never loads more.
                    if ((activity.momentAdapter.getItemCount() >= 10)
                            && (lastVisibleItem >= activity.pageHelper.getPage() * 10 - 3)) {
                        // isLoadingMore is set before the request, so another idle event during
                        // the load does not send a second one; it is not cleared in this class.
                        if (!activity.isLoadingMore) {
                            activity.isLoadingMore = true;
                            activity.loadMomentList(false, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dL, int dy) {
        super.onScrolled(recyclerView, dL, dy);
        scrolling = dy > 0;
    }
}
