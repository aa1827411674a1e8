/*
 * Reports a successful unlock to the view with the other talk id and createTime given to the
 * constructor; an error runs only the base handling.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import app.net.ApiCallback;

class UnlockCallback extends ApiCallback<Void> {

    final LikeMePresenter presenter;
    final String talkId;
    final Long createTime;

    UnlockCallback(LikeMePresenter presenter, String talkId, Long createTime) {
        this.presenter = presenter;
        this.talkId = talkId;
        this.createTime = createTime;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
        presenter.ifViewAttached(view -> view.onUnlocked(talkId, createTime));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
