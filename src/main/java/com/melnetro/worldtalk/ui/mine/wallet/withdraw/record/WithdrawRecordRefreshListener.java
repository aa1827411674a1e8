/*
 * Listener that the record screen registers on its SwipeLoadLayout for refresh and load-more
 * events. It holds the activity, and each event arrives with a RefreshLoadController.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

class WithdrawRecordRefreshListener implements OnRefreshLoadListener {

    final WithdrawRecordActivity activity;

    WithdrawRecordRefreshListener(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
    }
}
