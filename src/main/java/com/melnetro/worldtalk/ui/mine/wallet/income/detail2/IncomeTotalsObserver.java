/*
 * Delivers one page of income totals, or the failure of that load, to the attached income-detail
 * view, together with whether the request was a refresh.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import com.melnetro.worldtalk.data.IncomeTotalsWrapInfo;

import app.net.ApiCallback;

class IncomeTotalsObserver extends ApiCallback<IncomeTotalsWrapInfo> {


    final IncomeDetailPresenter presenter;

    /**
     * Fixed when the observer is built, so each answer carries the flag of the request that
     * created it, even if later calls move the presenter's page.
     */
    final boolean refresh;

    IncomeTotalsObserver(IncomeDetailPresenter presenter, boolean refresh) {
        super();
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSucceed(IncomeTotalsWrapInfo info) {
        super.onSucceed(info);
        boolean isRefresh = refresh;
        presenter.ifViewAttached(v -> v.showTotals(info.inomeTotals, isRefresh));
    }

    @Override
    public void onFailed(int code, String msg) {
        // Base failure handling runs first; after that, the attached view is told whether the
        // failed load was a refresh.
        super.onFailed(code, msg);
        boolean isRefresh = refresh;
        presenter.ifViewAttached(v -> v.showLoadError(isRefresh));
    }
}
