/*
 * Reports a request's result to the attached view as a code passed to loadLuckyItem: 0 on success,
 * or the failure code when it is 1, 2, 3 or 5.
 */
package com.melnetro.worldtalk.ui.main.me;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class UploadResultCallback extends ApiCallback<JSONObject> {
    final MePresenter presenter;

    UploadResultCallback(MePresenter p) {
        presenter = p;
    }

    @Override
    public void onFailed(int code, String msg) {
        // Other failure codes are dropped, and the view is left as it was.
        if (code == 1 || code == 2 || code == 3 || code == 5) {
            presenter.ifViewAttached(v->
                    v.loadLuckyItem(code));
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(v->
                v.loadLuckyItem(0));
    }
}
