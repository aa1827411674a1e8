/*
 * Turns a successful income response into a view update. The wrapper's dias list goes to the view
 * only while one is attached, so a late result after the screen is gone is dropped.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import com.melnetro.worldtalk.data.HistoryIncomeInfoWrapInfo;

import app.net.ApiCallback;

class TodayIncomeSubscriber extends ApiCallback<HistoryIncomeInfoWrapInfo> {

    final TodayIncomePresenter presenter;

    TodayIncomeSubscriber(TodayIncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(final HistoryIncomeInfoWrapInfo info) {
        // Calls the base success handling before the view update.
        super.onSucceed(info);
        presenter.ifViewAttached(view -> view.showIncomeList(info.dias));
    }
}
