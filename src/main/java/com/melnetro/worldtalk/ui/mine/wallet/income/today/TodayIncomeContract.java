/*
 * Links the presenter's single load request to the view callback that gets the raw income list.
 * The view also takes on LoadableView's loading contract.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import com.melnetro.worldtalk.data.HistoryIncomeInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface TodayIncomeContract {

    interface ITodayIncome {

        void loadData();

    }

    interface TodayIncomeView extends LoadableView {

        void showIncomeList(List<HistoryIncomeInfo> list);

    }


}
