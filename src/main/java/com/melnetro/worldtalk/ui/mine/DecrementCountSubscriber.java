package com.melnetro.worldtalk.ui.mine;

import app.net.ApiCallback;
import e.b.a.e_2;

class DecrementCountSubscriber extends ApiCallback<e_2> {

    final PersonalInfoPresenter presenter;

    DecrementCountSubscriber(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        presenter.ifViewAttached(PersonalInfoContract.PersonalInfoView::refreshView);
        presenter.ifViewAttached(v -> {
            // Runs after refreshView and lowers the step to one below the view's current edit
            // state.
            v.setStep(v.getEditState() - 1);
        });
    }
}
