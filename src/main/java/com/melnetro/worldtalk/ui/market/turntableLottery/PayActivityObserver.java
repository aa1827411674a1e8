/*
 * Takes the first entry of the "activitys" array, converts it to PayactivitysInfo and passes it to
 * showPayActivity. A missing or empty array means the view is not called. Failures are left to
 * ApiCallback's default handling.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class PayActivityObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    PayActivityObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }

        JSONArray activitys = data.getJSONArray("activitys");
        // Only the first activity is used. An empty or absent array shows nothing, so the view
        // keeps whatever it displayed before.
        if (activitys != null && activitys.size() > 0) {
            List<PayactivitysInfo> list = activitys.toJavaList(PayactivitysInfo.class);
            PayactivitysInfo payactivitysInfo = list.get(0);
            presenter.view.showPayActivity(payactivitysInfo);

        }
    }
}
