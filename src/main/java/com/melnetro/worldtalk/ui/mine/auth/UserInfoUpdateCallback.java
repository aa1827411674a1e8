/*
 * On success, calls onAuthSucceed on the attached view, which is the same view method that
 * FaceSubmitCallback uses.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import app.net.ApiCallback;

class UserInfoUpdateCallback extends ApiCallback<Void> {
    final FaceAuthPresenter presenter;
    UserInfoUpdateCallback(FaceAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void v) {
        super.onSucceed(v);
        presenter.ifViewAttached(FaceAuthContract.FaceAuthView::onAuthSucceed);
    }
}
