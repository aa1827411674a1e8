/*
 * Keeps no page counter: each call passes the activity's current diamond type, chat filter and
 * time range, and only the final flag differs, true for refresh and false for load more.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the details with the current filters; load more asks for the next page.
 */
class ConsumeRefreshLoadListener implements OnRefreshLoadListener {

    final ConsumeDetailActivity activity;

    ConsumeRefreshLoadListener(ConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // The fields are read at call time, so whatever the selection listeners last stored is
        // what gets sent.
        activity.presenter.loadDetail(activity.consumeType, activity.filterType, activity.startTime, activity.endTime, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        activity.presenter.loadDetail(activity.consumeType, activity.filterType, activity.startTime, activity.endTime, false);
    }
}
