/*
 * Callback for the one-key delete of another user's media: after the base success handling, it
 * passes the deleted list to onPrivateMediaDeleted through ifViewAttached.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import app.net.ApiCallback;

import java.util.List;

class OtherMediaDeleteObserver extends ApiCallback<Void> {

    final MyMediaPresenter presenter;
    final List mediaList;

    OtherMediaDeleteObserver(MyMediaPresenter presenter, List mediaList) {
        this.presenter = presenter;
        this.mediaList = mediaList;
    }

    @Override
    public void onSucceed(Void model) {
        super.onSucceed(model);
        presenter.ifViewAttached(view -> view.onPrivateMediaDeleted(mediaList));
    }
}
