/*
 * Handles the anchor identity query. Both outcomes hide the view's loading state; on success it
 * reads a status and a reason from the anchorIdent object and passes them to the attached view.
 */
package com.melnetro.worldtalk.ui.set;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class IdentStatusSubscriber extends ApiCallback<JSONObject> {

    final SettingPresenter presenter;

    IdentStatusSubscriber(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(view-> view.hideLoading3());
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        presenter.ifViewAttached(view-> view.hideLoading3());
        try {
            JSONObject jsonAnchor = jsonNode.getJSONObject("anchorIdent");
            int status = jsonAnchor.getIntValue("status");
            // identReason is optional and stays 0 when the key is absent.
            int reason = 0;
            if (jsonAnchor.containsKey("identReason")) {
                reason = jsonAnchor.getIntValue("identReason");
            }
            // Copied to an effectively final local so the lambda can capture it.
            int finalReason = reason;
            presenter.ifViewAttached(view-> view.onIdentStatus(status, finalReason));
        } catch (Exception ignore) {
            presenter.ifViewAttached(view-> view.onIdentStatus(0, 0));
        }
    }
}
