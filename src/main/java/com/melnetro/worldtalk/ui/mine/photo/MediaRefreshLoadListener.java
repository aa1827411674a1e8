/*
 * Turns refresh and load-more gestures into album page requests, with the counter kept on the
 * activity as currentPage and talkIdOther sent unchanged on every call.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the album from page 1; scrolling to the end loads the next page.
 */
class MediaRefreshLoadListener implements OnRefreshLoadListener {
    final MyMediaActivity activity;

    MediaRefreshLoadListener(MyMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Reset first, so the request and later load mores both count from page 1.
        activity.currentPage = 1;
        activity.presenter.loadPhotos(activity.currentPage, activity.talkIdOther);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Pre-increment: from currentPage 2, this call asks for page 3.
        activity.currentPage++;
        activity.presenter.loadPhotos(activity.currentPage, activity.talkIdOther);
    }
}
