package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import e.b.a.e_2;

class AnchorIdentObserver extends ApiCallback<e_2> {
    final BecomeChatterPresenter presenter;

    AnchorIdentObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        presenter.ifViewAttached(view -> view.hideLoading());
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        // Loading is hidden before parsing, so the spinner closes even if the fields below are
        // malformed.
        presenter.ifViewAttached(view -> view.hideLoading());

        try {
            e_2 anchorIdentNode = result.t("anchorIdent");
            int status = anchorIdentNode.q("status");
            // A missing "identReason" key reads as 0.
            int identReason = anchorIdentNode.containsKey("identReason") ? anchorIdentNode.q("identReason") : 0;
            presenter.ifViewAttached(view -> view.onAnchorIdentLoaded(status, identReason));
        } catch (Exception e) {
            // Any parsing failure still answers the view, reporting status 0 and reason 0.
            presenter.ifViewAttached(view -> view.onAnchorIdentLoaded(0, 0));
        }
    }
}
