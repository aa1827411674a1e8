/*
 * After the base success handling of a response with no body, tells the presenter's view, if still
 * attached, to hide its empty state.
 */
package com.melnetro.worldtalk.ui.mine;

import app.net.ApiCallback;

class VoidRequestCallback extends ApiCallback<Void> {
    final PersonInfoPresenter presenter;

    VoidRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        presenter.ifViewAttached(PersonInfoContract.PersonInfoView::hideEmpty);
    }
}
