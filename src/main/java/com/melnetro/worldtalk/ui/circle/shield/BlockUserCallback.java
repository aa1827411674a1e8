/*
 * Success path of shieldUser's save with type 2. It applies the base handling, then calls
 * onShieldSuccess on the attached view.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import app.net.ApiCallback;

class BlockUserCallback extends ApiCallback<Void> {

    final MomentShieldPresenter presenter;

    BlockUserCallback(MomentShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void info) {
        super.onSucceed(info);
        presenter.ifViewAttached(MomentShieldContract.ShieldView::onShieldSuccess);
    }
}
