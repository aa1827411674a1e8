package com.melnetro.worldtalk.ui.mine;

import e.A.a.m.b_2;

class VoidRequestCallback extends b_2<Void> {
    final PersonInfoPresenter presenter;

    VoidRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        // On success the empty state is hidden, if a view is attached.
        presenter.ifViewAttached(PersonInfo2Contract.PersonInfo2View::hideEmpty);
    }
}
