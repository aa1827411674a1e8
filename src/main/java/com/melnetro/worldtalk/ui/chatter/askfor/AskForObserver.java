package com.melnetro.worldtalk.ui.chatter.askfor;

import app.mvp.LoadableView;
import app.net.ApiCallback;

import e.b.a.e_2;

class AskForObserver extends ApiCallback<e_2> {
    final AskForBecomeChatterPresenter presenter;

    AskForObserver(AskForBecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        presenter.ifViewAttached(LoadableView::hideLoading);
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LoadableView::hideLoading);

        // Forwarded as-is; the activity's onApplyResult opens payment for 2 (STATE_PAY) and
        // finishes for any other value.
        int status = result.q("status");
        presenter.ifViewAttached(view -> view.onApplyResult(status));
    }
}
