/*
 * Keeps no page counter: each request sends the converted chat type, the diamond mode, a fixed 0
 * and the time range, and only the final flag differs, true for refresh and false for load more.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the first page with the current filters; load more asks for the next
 * page.
 */
class IncomeRefreshLoadListener implements OnRefreshLoadListener {

    final IncomeDetailActivity activity;

    IncomeRefreshLoadListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // convertChatType runs on every call, so a chat type picked since the last load is
        // applied.
        activity.presenter.loadIncomeDetail(activity.convertChatType(), activity.mode, 0, activity.startTime, activity.endTime, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Same arguments as refresh apart from the final flag.
        activity.presenter.loadIncomeDetail(activity.convertChatType(), activity.mode, 0, activity.startTime, activity.endTime, false);
    }
}
