/*
 * Ends a prize request: both error and success call hideLoading3. On success the "prize" object is
 * converted to PrizeInfo and passed to showPrize.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PrizeInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PrizeObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    PrizeObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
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

        JSON prizeNode = data.getJSONObject("prize");
        // When the response has no "prize" object, showPrize receives null, so the view has to
        // handle a missing prize.
        PrizeInfo prizeInfo = prizeNode != null ? prizeNode.toJavaObject(PrizeInfo.class) : null;

        presenter.view.showPrize(prizeInfo);
    }
}
