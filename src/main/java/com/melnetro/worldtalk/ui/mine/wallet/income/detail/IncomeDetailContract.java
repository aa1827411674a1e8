/*
 * Contract for an income-detail page: the presenter loads earnings for one diamond type, and the
 * view shows that list or an error, told whether it was a refresh.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import com.melnetro.worldtalk.data.DiamondEarning;

import app.mvp.LoadableView;

import java.util.List;

public interface IncomeDetailContract {

    interface IncomeDetailView extends LoadableView {

        void showEarnings(List<DiamondEarning> incomeEarnings, boolean refresh);

        void showError(boolean refresh);

    }

    interface IIncomeDetail {
        void loadEarnings(boolean refresh, int diamondType);
    }

}
