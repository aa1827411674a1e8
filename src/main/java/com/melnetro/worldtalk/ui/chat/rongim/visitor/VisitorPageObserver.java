/*
 * Handles one page of the visitor list. It moves the presenter's time cursor forward and then
 * hands the page to the view. Load failures go to the view as a load error.
 */
package com.melnetro.worldtalk.ui.chat.rongim.visitor;

import com.melnetro.worldtalk.data.VisitorUserInfoWrapInfo;

import app.net.ApiCallback;

class VisitorPageObserver extends ApiCallback<VisitorUserInfoWrapInfo> {

    final VisitorPresenter presenter;
    final boolean refresh;

    VisitorPageObserver(VisitorPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSucceed(VisitorUserInfoWrapInfo data) {
        super.onSucceed(data);

        // The cursor advances only when the page has entries. After an empty page it keeps its old
        // value, so a later request repeats the same query.
        if (data.visitants.size() > 0) {
            // The last entry's creation time becomes the cursor for the next request, which makes
            // the presenter depend on pages arriving in their served order.
            presenter.lastTime = data.visitants.get(data.visitants.size() - 1).getCreateTime();
        }

        presenter.ifViewAttached(view -> view.showVisitorList(data.visitants, data.nextPage, refresh));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        presenter.ifViewAttached(view -> view.showLoadError());
    }
}
