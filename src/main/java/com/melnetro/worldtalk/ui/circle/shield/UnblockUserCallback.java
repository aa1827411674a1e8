/*
 * Success of unshieldUser's delete with type 1. After the base handling, it notifies an attached
 * view through onUnshieldSuccess.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import app.net.ApiCallback;

class UnblockUserCallback extends ApiCallback<Void> {

    final MomentShieldPresenter presenter;

    UnblockUserCallback(MomentShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void info) {
        super.onSucceed(info);
        presenter.ifViewAttached(MomentShieldContract.ShieldView::onUnshieldSuccess);
    }
}
