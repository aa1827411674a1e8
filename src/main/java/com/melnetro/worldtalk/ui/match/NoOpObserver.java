/*
 * Empty overrides on success and failure mean the reply is ignored and failures skip ApiCallback's
 * default handling.
 */
package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class NoOpObserver extends ApiCallback<JSONObject> {
    final MatchPresenter presenter;

    NoOpObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
    }

    @Override
    public void onFailed(int code, String error) {

    }
}
