/*
 * Receives the chatter review status. On failure or success it hides the third loading indicator.
 * On success it also passes the status to the attached view.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import app.mvp.LoadableView;
import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class ChatterStatusCallback extends ApiCallback<JSONObject> {
    final FaceAuthPresenter presenter;
    ChatterStatusCallback(FaceAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        presenter.ifViewAttached(LoadableView::hideLoading3);
        // getIntValue yields 0 when the field is absent, and the activity treats that like any
        // status other than 2, so the screen closes.
        final int status = result.getIntValue("status");
        presenter.ifViewAttached((FaceAuthContract.FaceAuthView view) -> {
            view.onAuthStatusChanged(status);
        });
    }
}
