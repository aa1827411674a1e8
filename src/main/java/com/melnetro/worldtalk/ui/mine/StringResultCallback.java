package com.melnetro.worldtalk.ui.mine;

import app.net.ApiCallback;

/**
 * After the base success handling of a string response, sets the attached view to step 5. Failures
 * keep the base ApiCallback handling.
 */
class StringResultCallback extends ApiCallback<String> {
    final PersonInfoPresenter presenter;

    StringResultCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(String result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> {
            view.setStep(5);
        });
    }
}
