/*
 * Contract for the consumption-detail screen: the presenter loads totals for a type, user type and
 * time range, and the view shows them or an error.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import com.melnetro.worldtalk.data.IncomeTotals;

import app.mvp.LoadableView;

public interface ConsumeDetailContract {

    interface ConsumeDetailView extends LoadableView {

        void showTotals(IncomeTotals incomeTotals, boolean refresh);

        void showError(boolean refresh);
    }

    interface ConsumeDetail {
        void loadDetail(int consumeType, int userType, long startTime, long endTime, boolean refresh);
    }

}
