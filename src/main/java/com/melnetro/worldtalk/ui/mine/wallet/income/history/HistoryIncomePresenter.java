/*
 * Requests one page of accumulated income for an account and month through the shared API service,
 * composes it with the owner's destroy transformer, and leaves the result to
 * HistoryIncomeObserver.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class HistoryIncomePresenter extends BaseMvpPresenter<HistoryIncomeContract.HistoryIncomeView>
        implements HistoryIncomeContract.IHistoryIncome {


    /**
     * Rows asked for per request; it is also the page size the observer reports to the view.
     */
    static int PAGE_SIZE = 20;

    public HistoryIncomePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void loadHistory(int totalCount, String accountId, String reqDate) {
        // Arguments go in the order account, month, page size, then the caller's page value.
        apiService.queryAccumulateIncome(accountId, reqDate, PAGE_SIZE, totalCount)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new HistoryIncomeObserver(this));
    }


}
