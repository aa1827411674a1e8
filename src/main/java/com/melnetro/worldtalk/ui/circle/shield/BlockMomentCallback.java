/*
 * Runs after shieldMoment's save with type 1 succeeds. It applies the base handling and then calls
 * onShieldSuccess on an attached view.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import app.net.ApiCallback;

class BlockMomentCallback extends ApiCallback<Void> {

    final MomentShieldPresenter presenter;

    BlockMomentCallback(MomentShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void info) {
        super.onSucceed(info);
        presenter.ifViewAttached(MomentShieldContract.ShieldView::onShieldSuccess);
    }
}
