package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Pull to refresh reloads the first page of the chosen month; load more asks for the next page.
 */
class RecordRefreshLoadListener implements OnRefreshLoadListener {

    final RechargeRecordActivity activity;

    RecordRefreshLoadListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        activity.page = 1;
        activity.presenter.loadRecords(activity.date, activity.page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        activity.page++;
        activity.presenter.loadRecords(activity.date, activity.page);
    }
}
