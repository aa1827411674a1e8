/*
 * Delivers a page of recharge records from RechargeRecordPresenter.loadRecords to the view's
 * showRecords, or calls showLoadError when the request errors.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import com.melnetro.worldtalk.data.RechargeRecordGroupInfo;

import app.net.ApiCallback;

class LoadRecordsCallback extends ApiCallback<RechargeRecordGroupInfo> {

    final RechargeRecordPresenter presenter;

    LoadRecordsCallback(RechargeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(RechargeRecordGroupInfo groupInfo) {
        super.onSucceed(groupInfo);
        presenter.ifViewAttached(view -> view.showRecords(groupInfo));
    }

    /**
     * Only onError is routed to the view. onFailed is not overridden, so failure codes are handled
     * by ApiCallback alone.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.ifViewAttached(RechargeRecordContract.RechargeRecordView::showLoadError);
    }
}
