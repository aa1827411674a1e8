/*
 * Result of reportUser. Success marks the view shielded, while the moment report path marks it
 * unshielded. Failure gets only the base handling.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import app.net.ApiCallback;

class ReportUserCallback extends ApiCallback<String> {

    final MomentShieldPresenter presenter;

    ReportUserCallback(MomentShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }

    @Override
    public void onSucceed(String s) {
        presenter.ifViewAttached(view -> view.setShielded(true));
    }
}
