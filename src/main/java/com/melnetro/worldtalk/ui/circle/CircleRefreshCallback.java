package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;
import e.b.a.e_2;

class CircleRefreshCallback extends ApiCallback<e_2> {

    final CircleListPresenter presenter;
    final boolean refresh;
    final boolean loadMore;

    CircleRefreshCallback(CircleListPresenter presenter, boolean refresh, boolean loadMore) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onSucceed(e_2 response) {
        super.onSucceed(response);
        presenter.onSubmitted(refresh, loadMore, response);
    }

    /**
     * An error passes a null response, so onSubmitted must treat null as the failure case.
     */
    @Override
    public void onError(Throwable error) {
        presenter.onSubmitted(refresh, loadMore, null);
    }
}
