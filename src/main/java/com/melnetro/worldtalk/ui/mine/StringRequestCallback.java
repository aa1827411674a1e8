package com.melnetro.worldtalk.ui.mine;

import app.net.ApiCallback;

/**
 * On a successful string response, after the base success handling, calls showLoading with true on
 * the presenter's view if it is still attached.
 */
class StringRequestCallback extends ApiCallback<String> {
    final PersonInfoPresenter presenter;

    StringRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(String result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> {
            view.showLoading(true);
        });
    }
}
