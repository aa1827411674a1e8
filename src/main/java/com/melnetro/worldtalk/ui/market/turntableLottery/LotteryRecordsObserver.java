/*
 * Handles the reply to the first lottery records request in the same way as
 * LotteryMoreRecordsObserver. The one difference is that the parsed list goes to showRecords
 * instead of showMoreRecords. Errors only call hideLoading3.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.LotteryRecordInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class LotteryRecordsObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    LotteryRecordsObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Without a view there is nothing to hide, so the base handling is all that runs.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();


        // The list is never null. When "records" is absent or empty, showRecords gets an empty
        // list.
        List<LotteryRecordInfo> list = new ArrayList<>();
        JSONArray array = data.getJSONArray("records");
        if (array != null && array.size() > 0) {
            list.addAll(array.toJavaList(LotteryRecordInfo.class));
        }

        presenter.view.showRecords(list);
    }
}
