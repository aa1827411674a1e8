package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.ReviewResultInfo;

import app.net.ApiCallback;

/**
 * Account state of the viewed user: a banned account (status 9 or 99) gets the ban cover, any
 * other state removes it.
 */
class UserStateRequestCallback extends ApiCallback<ReviewResultInfo> {
    final PersonInfoPresenter presenter;

    UserStateRequestCallback(PersonInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ReviewResultInfo result) {
        super.onSucceed(result);
        if (result != null && (result.status == 9 || result.status == 99)) {
            presenter.ifViewAttached(PersonInfoContract.PersonInfoView::showEmpty);
        } else {
            presenter.ifViewAttached(PersonInfoContract.PersonInfoView::hideEmpty);
        }
    }
}
