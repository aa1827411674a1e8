package com.melnetro.worldtalk.ui.mine.auth;

import app.mvp.LoadableView;
import app.net.ApiCallback;

import e.b.a.e_2;

class ChatterStatusCallback extends ApiCallback<e_2> {
    final FaceAuthPresenter presenter;
    ChatterStatusCallback(FaceAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // Loading is hidden on both failure and success, so the indicator does not stay up after
        // either outcome.
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // Read from the "status" key before the view gets it. The activity opens the pay screen
        // for 2 and finishes otherwise.
        final int status = result.q("status");
        presenter.ifViewAttached((FaceAuthContract.FaceAuthView view) -> {
            view.onAuthStatusChanged(status);
        });
    }
}
