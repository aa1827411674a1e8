/*
 * Receives the result of the request issued by checkChatterStatus. Both outcomes hide the loading
 * indicator, and only a success tells the view onChatterClosed.
 */
package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class ChatterResultObserver extends ApiCallback<JSONObject> {
    final BecomeChatterPresenter presenter;

    ChatterResultObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        presenter.ifViewAttached(view -> view.hideLoading3());
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading3());
        // The response body is not read; success alone triggers onChatterClosed.
        presenter.ifViewAttached(view -> view.onChatterClosed());
    }
}
