/*
 * Hands a loaded history page to the attached view along with the presenter's fixed page size. On
 * a request error it runs the base handling and then calls hideLoading, which the activity uses to
 * show its error state.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import com.melnetro.worldtalk.data.HistoryIncomeInfoWrapInfo;

import app.net.ApiCallback;

class HistoryIncomeObserver extends ApiCallback<HistoryIncomeInfoWrapInfo> {


    final HistoryIncomePresenter presenter;

    HistoryIncomeObserver(HistoryIncomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(HistoryIncomeInfoWrapInfo info) {
        super.onSucceed(info);
        // The rows are taken from info.dias as they arrived.
        presenter.ifViewAttached(v -> v.showHistory(info.dias, HistoryIncomePresenter.PAGE_SIZE));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.ifViewAttached(v -> v.hideLoading());
    }


}
