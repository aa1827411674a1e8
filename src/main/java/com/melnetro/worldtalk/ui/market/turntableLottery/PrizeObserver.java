package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PrizeInfo;
import e.b.a.a_2;
import e.b.a.e_2;

/**
 * Handles the fetchPrize response. The loading indicator is hidden on success and on error, but
 * only while the view is still attached.
 */
class PrizeObserver extends ApiCallback<e_2> {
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
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();

        a_2 prizeNode = data.t("prize");
        // A missing "prize" node gives null, and showPrize is still called with that null.
        PrizeInfo prizeInfo = prizeNode != null ? prizeNode.a(PrizeInfo.class) : null;

        presenter.view.showPrize(prizeInfo);
    }
}
