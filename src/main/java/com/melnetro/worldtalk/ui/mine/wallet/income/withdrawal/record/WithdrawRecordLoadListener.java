/*
 * Turns refresh and load-more gestures into record page requests, stepping the activity's shared
 * page field before each call.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the first page of records; load more asks for the next page.
 */
class WithdrawRecordLoadListener implements OnRefreshLoadListener {

    final WithdrawRecordActivity activity;

    WithdrawRecordLoadListener(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Reset before the request, so later load mores count from 1.
        activity.page = 1;
        activity.presenter.loadRecords(activity.page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Pre-increment. If this page fails, the activity's finishRefresh lowers the counter
        // again.
        activity.page++;
        activity.presenter.loadRecords(activity.page);
    }
}
