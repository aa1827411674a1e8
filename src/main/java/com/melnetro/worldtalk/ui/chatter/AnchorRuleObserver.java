package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import e.b.a.e_2;

class AnchorRuleObserver extends ApiCallback<e_2> {
    final BecomeChatterPresenter presenter;

    AnchorRuleObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        // A failed request gives the view no onAnchorRuleLoaded call; only loading is hidden.
        presenter.ifViewAttached(view -> view.hideLoading());
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading());

        String anchorRule = result.z("anchorRule");
        // The rule string goes to the view unchanged.
        presenter.ifViewAttached(view -> view.onAnchorRuleLoaded(anchorRule));
    }
}
