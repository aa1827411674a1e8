/*
 * Receives the consumption totals response and forwards it, or a failure, to the presenter's view
 * with the refresh flag of the request, after the base ApiCallback handling runs.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import com.melnetro.worldtalk.data.ConsumeTotalsWrapInfo;

import app.net.ApiCallback;

class ConsumeTotalsObserver extends ApiCallback<ConsumeTotalsWrapInfo> {
    final ConsumeDetailPresenter presenter;
    final boolean refresh;

    ConsumeTotalsObserver(ConsumeDetailPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSucceed(final ConsumeTotalsWrapInfo res) {
        super.onSucceed(res);
        // Only the wrapper's cunsumeTotals field reaches the view.
        presenter.ifViewAttached(view -> view.showTotals(res.cunsumeTotals, refresh));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.ifViewAttached(view -> view.showError(refresh));
    }
}
