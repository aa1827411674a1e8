/*
 * Declares the history screen's view, which receives a page of rows with the page size, and its
 * presenter, which loads one page for an account and a requested month.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import com.melnetro.worldtalk.data.HistoryIncomeInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface HistoryIncomeContract {

    interface HistoryIncomeView extends LoadableView {
        void showHistory(List<HistoryIncomeInfo> orders, int count);

        void hideLoading();
    }

    interface IHistoryIncome {
        /**
         * The activity passes its page number here; the presenter sends it as the last request
         * argument, after the page size.
         */
        void loadHistory(int totalCount, String accountId, String reqDate);

    }
}
