/*
 * Routes a refresh or load-more response to the presenter's handleResult with the flags it was
 * built with; onError passes null instead of a response.
 */
package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class CircleRefreshCallback extends ApiCallback<JSONObject> {

    final CircleListPresenter presenter;
    final boolean refresh;
    final boolean loadMore;

    CircleRefreshCallback(CircleListPresenter presenter, boolean refresh, boolean loadMore) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        presenter.handleResult(refresh, loadMore, response);
    }

    @Override
    public void onError(Throwable error) {
        // A null response is how handleResult learns that the request failed.
        presenter.handleResult(refresh, loadMore, null);
    }
}
