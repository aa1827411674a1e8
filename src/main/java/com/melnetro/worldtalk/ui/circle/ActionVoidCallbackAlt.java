/*
 * Callback for API requests with no response body; success only runs ApiCallback's default
 * handling, and it keeps a CirclePresenter reference.
 */
package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;

class ActionVoidCallbackAlt extends ApiCallback<Void> {

    final CirclePresenter presenter;

    ActionVoidCallbackAlt(CirclePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
    }
}
