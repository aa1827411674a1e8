/*
 * Success of unshieldMoment's delete with type 2. It applies the base handling, then calls
 * onUnshieldSuccess on the attached view.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import app.net.ApiCallback;

class UnblockMomentCallback extends ApiCallback<Void> {

    final MomentShieldPresenter presenter;

    UnblockMomentCallback(MomentShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void info) {
        super.onSucceed(info);
        presenter.ifViewAttached(MomentShieldContract.ShieldView::onUnshieldSuccess);
    }
}
