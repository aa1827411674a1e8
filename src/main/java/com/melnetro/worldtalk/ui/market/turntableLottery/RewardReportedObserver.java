package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Handles reportWin. Errors go only to the base callback, because reportWin shows no loading
 * indicator.
 */
class RewardReportedObserver extends ApiCallback<e_2> {
    final TurntableLotteryPresenter presenter;

    RewardReportedObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.showRewardReported();
    }
}
