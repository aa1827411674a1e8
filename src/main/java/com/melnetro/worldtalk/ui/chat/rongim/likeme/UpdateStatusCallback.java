/*
 * Reports a completed status save back to the like-me view, carrying the user id and new status
 * captured when the presenter sent the request.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

/**
 * The view hears only about success; failures go to the base handler alone.
 */
class UpdateStatusCallback extends ApiCallback<JSONObject> {

    final LikeMePresenter presenter;
    /**
     * Holds the uid given to updateStatus, meaning the other user, not the presenter's own talk
     * id.
     */
    final String talkId;
    final int status;

    UpdateStatusCallback(LikeMePresenter presenter, String talkId, int status) {
        this.presenter = presenter;
        this.talkId = talkId;
        this.status = status;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        presenter.ifViewAttached(view -> view.showStatusUpdated(talkId, status));
    }
}
