/*
 * Receives the withdrawal record response for one page and forwards the result to the screen
 * through the presenter. The page number given at construction tells the view whether the result
 * belongs to the first page, which is page 1.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class WithdrawRecordCallback extends ApiCallback<JSONObject> {
    final WithdrawRecordPresenter presenter;
    final int page;

    WithdrawRecordCallback(WithdrawRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        final int page = this.page;
        // On failure only the refresh indicator is finished. The first-page flag tells the view
        // which kind of load ended.
        presenter.ifViewAttached(view -> view.finishRefresh(page==1));
    }

    @Override
    public void onSucceed(JSONObject obj) {
        super.onSucceed(obj);
        ArrayList<VideoWithdrawInfo> videoWithdrawInfos = new ArrayList<>();
        // A missing withdrawalRecord array yields an empty list rather than a failure, so the view
        // still receives a showRecords call.
        JSONArray arr = obj.getJSONArray("withdrawalRecord");
        if (arr != null) {
            videoWithdrawInfos.addAll(arr.toJavaList(VideoWithdrawInfo.class));
        }
        final int page = this.page;
        presenter.ifViewAttached(view -> {
            view.showRecords(videoWithdrawInfos, page==1);
        });
    }
}
