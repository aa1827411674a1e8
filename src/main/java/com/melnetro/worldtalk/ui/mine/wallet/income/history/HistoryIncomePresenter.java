package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import androidx.lifecycle.q_2;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class HistoryIncomePresenter extends BaseMvpPresenter<HistoryIncomeContract.HistoryIncomeView>
        implements HistoryIncomeContract.IHistoryIncome {


    /**
     * Items per request; the observer passes the same value on to showHistory.
     */
    static int PAGE_SIZE = 20;

    public HistoryIncomePresenter(q_2 owner) {
        super(owner);
    }

    @Override
    public void loadHistory(int totalCount, String accountId, String reqDate) {
        // The subscription is bound to the owner's lifecycle through destroyTransformer.
        apiService.getHistoryIncome(accountId, reqDate, PAGE_SIZE, totalCount)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new HistoryIncomeObserver(this));
    }


}
