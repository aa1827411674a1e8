/*
 * Handles the reply to the anchor-rule query started by loadChatterRule. Loading is hidden on both
 * outcomes, and on success the anchorRule string from the result is shown as the view's top tips.
 */
package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class AnchorRuleObserver extends ApiCallback<JSONObject> {
    final BecomeChatterPresenter presenter;

    AnchorRuleObserver(BecomeChatterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        // A failed request gives the view no showTopTips call; only loading is hidden.
        presenter.ifViewAttached(view -> view.hideLoading3());
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> view.hideLoading3());

        // getString yields null when the key is missing, and that null reaches showTopTips
        // unchanged.
        String anchorRule = result.getString("anchorRule");
        presenter.ifViewAttached(view -> view.showTopTips(anchorRule));
    }
}
