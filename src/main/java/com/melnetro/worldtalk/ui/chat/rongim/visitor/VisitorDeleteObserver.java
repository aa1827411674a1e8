/*
 * Handles the response to a delete-visitor request. It remembers the deleted id so that, on
 * success, the attached view can drop that entry.
 */
package com.melnetro.worldtalk.ui.chat.rongim.visitor;

import com.melnetro.worldtalk.data.VisitorUserInfoWrapInfo;

import app.net.ApiCallback;

class VisitorDeleteObserver extends ApiCallback<VisitorUserInfoWrapInfo> {

    final VisitorPresenter presenter;
    final String id;

    VisitorDeleteObserver(VisitorPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSucceed(VisitorUserInfoWrapInfo data) {
        super.onSucceed(data);

        // The view is only told if it is still attached. Errors go solely to the base callback, so
        // the view gets no delete-failure callback.
        presenter.ifViewAttached(view -> view.showDeleted(id));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
