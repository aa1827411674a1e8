package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import e.b.a.e_2;

class ChatterLevelObserver extends ApiCallback<e_2> {
    final BecomeChatterPresenter presenter;
    /**
     * Kept from the request, so onLevelUpgraded reports the level that was asked for, not one read
     * from the response.
     */
    final int level;

    ChatterLevelObserver(BecomeChatterPresenter presenter, int level) {
        this.presenter = presenter;
        this.level = level;
    }

    /**
     * onLevelUpgradeFailed is raised from onError only; this class does not override onFailed.
     */
    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        presenter.ifViewAttached(view -> view.hideLoading());
        presenter.ifViewAttached(view -> view.onLevelUpgradeFailed());
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading());
        presenter.ifViewAttached(view -> view.onLevelUpgraded(level));
    }
}
