package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;
import e.b.a.e_2;

class DecrementCountObserver extends ApiCallback<e_2> {
    final MatchPresenter presenter;

    DecrementCountObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 data) {
        // Moves the card position one below the current index, so index 0 passes -1. Failures are
        // ignored.
        presenter.view.setCardPosition(presenter.view.getCurrentIndex() - 1);
    }

    @Override
    public void onFailed(int code, String error) {

    }
}
