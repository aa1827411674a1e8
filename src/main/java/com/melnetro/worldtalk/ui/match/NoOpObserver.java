package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Success and failure are both ignored, and neither calls super.
 */
class NoOpObserver extends ApiCallback<e_2> {
    final MatchPresenter presenter;

    NoOpObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 data) {
    }

    @Override
    public void onFailed(int code, String error) {

    }
}
