package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class ChatterLevelObserver extends ApiCallback<JSONObject> {
    final BecomeChatterPresenter presenter;
    /**
     * Kept from the request, so onUserTypeChanged reports the level that was asked for, not one read
     * from the response.
     */
    final int level;

    ChatterLevelObserver(BecomeChatterPresenter presenter, int level) {
        this.presenter = presenter;
        this.level = level;
    }

    /**
     * The view refreshes its state (onUserInfoUpdated) from onError only; this class does not override onFailed.
     */
    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        presenter.ifViewAttached(view -> view.hideLoading3());
        presenter.ifViewAttached(view -> view.onUserInfoUpdated());
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading3());
        presenter.ifViewAttached(view -> view.onUserTypeChanged(level));
    }
}
