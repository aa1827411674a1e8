/*
 * Turns the withdrawal record response into a list for the income preview view and reports
 * failures to that view, tagging both with whether the request type equals TYPE_BLUE.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;

import app.net.ApiCallback;

import java.util.ArrayList;

class WithdrawalRecordSubscriber extends ApiCallback<com.alibaba.fastjson.JSONObject> {
    final IncomePreviewPresenter presenter;
    final int type;

    WithdrawalRecordSubscriber(IncomePreviewPresenter presenter,int type) {
        this.presenter=presenter;
        this.type=type;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // Base failure handling runs first; then the view, if attached, is told of the failure.
        presenter.ifViewAttached(v -> {
            v.showWithdrawalError(type==IncomePreviewActivity.TYPE_BLUE);
        });
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject result) {
        super.onSucceed(result);
        ArrayList<VideoWithdrawInfo> appeals = new ArrayList<>();
        // A response without a "withdrawalRecord" array still delivers an empty list, and the
        // activity ignores an empty list.
        com.alibaba.fastjson.JSONArray array = result.getJSONArray("withdrawalRecord");
        if (array != null)
            appeals.addAll(array.toJavaList(VideoWithdrawInfo.class));
        presenter.ifViewAttached(v -> {
            v.showWithdrawalRecords(appeals,type==IncomePreviewActivity.TYPE_BLUE);
        });
    }
}
