package com.melnetro.worldtalk.ui.mine;

import e.A.a.m.b_2;

class StringResultCallback extends b_2<String> {
    final PersonInfoPresenter presenter;

    StringResultCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(String result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> {
            // On success the view moves to step 5.
            view.setStep(5);
        });
    }
}
