package com.melnetro.worldtalk.ui.chat.rongim.b;

import app.net.ApiCallback;

import e.b.a.e_2;

/**
 * The view hears only about success; failures go to the base handler alone.
 */
class UpdateStatusCallback extends ApiCallback<e_2> {

    final LikeMePresenter presenter;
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
    public void onSucceed(e_2 response) {
        super.onSucceed(response);
        presenter.runOnView(view -> view.showStatusUpdated(talkId, status));
    }
}
