/*
 * Leaves success and failure to ApiCallback's default handling.
 */
package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;

class VoidObserver extends ApiCallback<Void> {
    final MatchPresenter presenter;

    VoidObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
    }
}
