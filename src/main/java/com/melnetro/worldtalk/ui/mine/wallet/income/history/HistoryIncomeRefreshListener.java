/*
 * Turns refresh and load-more gestures into monthly history requests; the page counter lives on
 * the activity, the user id is fixed when the listener is built, and the selected month is read
 * fresh on each call.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the first page of the chosen month; load more asks for the next page.
 */
class HistoryIncomeRefreshListener implements OnRefreshLoadListener {

    final HistoryIncomeActivity activity;
    final String userId;

    HistoryIncomeRefreshListener(HistoryIncomeActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Reset first, so a change of month starts again from page 1.
        activity.page = 1;
        activity.presenter.loadHistory(activity.page, userId, activity.selectedMonth);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Pre-increment: after page 2 has loaded, this call asks for page 3.
        activity.page++;
        activity.presenter.loadHistory(activity.page, userId, activity.selectedMonth);
    }
}
