/*
 * Confirms a reported win. Success calls showRewardReported if a view exists, and errors get only
 * the base handling. No loading indicator is touched, because the presenter shows none for this
 * request.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class RewardReportedObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    RewardReportedObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.showRewardReported();
    }
}
