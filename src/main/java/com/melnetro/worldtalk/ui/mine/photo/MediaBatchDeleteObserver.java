/*
 * Callback for the request built in deleteSelfMedia: after the base success handling, it hands the
 * deleted list to the view's onMediaDeleted through ifViewAttached.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import app.net.ApiCallback;

import java.util.List;

class MediaBatchDeleteObserver extends ApiCallback<Void> {
    final MyMediaPresenter presenter;
    final List mediaList;

    MediaBatchDeleteObserver(MyMediaPresenter presenter, List mediaList) {
        this.presenter = presenter;
        this.mediaList = mediaList;
    }

    @Override
    public void onSucceed(Void model) {
        super.onSucceed(model);
        presenter.ifViewAttached(view -> view.onMediaDeleted(mediaList));
    }
}
