/*
 * Handles the reply to the anchor-ident query started by loadAnchorIdent. Both outcomes hide the
 * loading indicator. A success reads status and identReason from the anchorIdent object and passes
 * them to the view's showProgress.
 */
package com.melnetro.worldtalk.ui.chatter;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class AnchorIdentObserver extends ApiCallback<JSONObject> {
    final BecomeChatterPresenter presenter;

    AnchorIdentObserver(BecomeChatterPresenter presenter) {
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

        try {
            JSONObject anchorIdentNode = result.getJSONObject("anchorIdent");
            int status = anchorIdentNode.getIntValue("status");
            // identReason defaults to 0 when the key is absent, so a reply without it shows
            // progress with reason 0.
            int identReason = anchorIdentNode.containsKey("identReason") ? anchorIdentNode.getIntValue("identReason") : 0;
            presenter.ifViewAttached(view -> view.showProgress(status, identReason));
        } catch (Exception e) {
            presenter.ifViewAttached(view -> view.showProgress(0, 0));
        }
    }
}
