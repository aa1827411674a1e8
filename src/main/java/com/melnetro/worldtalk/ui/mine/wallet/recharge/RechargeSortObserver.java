package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.RechargeSortWrapInfo;

import app.net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the loaded price list to the view; a missing list arrives as an empty one.
 */
class RechargeSortObserver extends ApiCallback<RechargeSortWrapInfo> {

    final RechargePresenter presenter;

    RechargeSortObserver(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeSortWrapInfo data) {
        super.onSucceed(data);
        List<RechargeSortInfo> list = data == null || data.payPrices == null ? new ArrayList<>() : data.payPrices;
        presenter.ifViewAttached(view -> view.showSortList(list));
    }
}
