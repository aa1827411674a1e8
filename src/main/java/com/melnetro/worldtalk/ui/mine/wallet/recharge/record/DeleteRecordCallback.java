/*
 * Reports the result of RechargeRecordPresenter.deleteRecord to the view. The loading indicator is
 * hidden whether the delete succeeds or fails, and onDeleteSuccess runs only on success.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import app.net.ApiCallback;

class DeleteRecordCallback extends ApiCallback<Void> {

    final RechargeRecordPresenter presenter;

    DeleteRecordCallback(RechargeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void v) {
        super.onSucceed(v);
        // hideLoading3 is called before onDeleteSuccess, so the indicator is gone before the view
        // reacts.
        presenter.ifViewAttached(RechargeRecordContract.RechargeRecordView::hideLoading3);
        presenter.ifViewAttached(RechargeRecordContract.RechargeRecordView::onDeleteSuccess);
    }
    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.ifViewAttached(RechargeRecordContract.RechargeRecordView::hideLoading3);
    }
}
