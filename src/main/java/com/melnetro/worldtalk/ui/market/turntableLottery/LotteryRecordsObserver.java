package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.LotteryRecordInfo;
import e.b.a.b_2;
import e.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles loadRecords. The view always gets a non-null list. The list is empty when "records" is
 * absent or has no entries.
 */
class LotteryRecordsObserver extends ApiCallback<e_2> {
    final TurntableLotteryPresenter presenter;

    LotteryRecordsObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        // On error only the indicator is hidden, and showRecords is not called.
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();


        List<LotteryRecordInfo> list = new ArrayList<>();
        b_2 array = data.s("records");
        if (array != null && array.size() > 0) {
            list.addAll(array.b(LotteryRecordInfo.class));
        }

        presenter.view.showRecords(list);
    }
}
