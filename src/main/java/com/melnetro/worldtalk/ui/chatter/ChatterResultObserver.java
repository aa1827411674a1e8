package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import e.b.a.e_2;

class ChatterResultObserver extends ApiCallback<e_2> {
    final BecomeChatterPresenter presenter;

    ChatterResultObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        // Failure just hides loading, so the view gets no status callback.
        presenter.ifViewAttached(view -> view.hideLoading());
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading());
        // The response body is not read; success alone triggers onChatterStatusChecked.
        presenter.ifViewAttached(view -> view.onChatterStatusChecked());
    }
}
