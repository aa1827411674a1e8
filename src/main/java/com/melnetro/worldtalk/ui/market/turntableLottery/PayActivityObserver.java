package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import e.b.a.b_2;
import e.b.a.e_2;

import java.util.List;

/**
 * Handles loadPayActivity. Only the first "activitys" entry reaches the view. An absent or empty
 * array makes no view call.
 */
class PayActivityObserver extends ApiCallback<e_2> {
    final TurntableLotteryPresenter presenter;

    PayActivityObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }

        b_2 activitys = data.s("activitys");
        if (activitys != null && activitys.size() > 0) {
            List<PayactivitysInfo> list = activitys.b(PayactivitysInfo.class);
            PayactivitysInfo payactivitysInfo = list.get(0);
            presenter.view.showPayActivity(payactivitysInfo);

        }
    }
}
