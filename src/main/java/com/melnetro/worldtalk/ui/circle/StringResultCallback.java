/*
 * Callback for requests that return a string: failures get ApiCallback's default handling, and a
 * successful response is not used.
 */
package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;

class StringResultCallback extends ApiCallback<String> {

    final CirclePresenter presenter;

    StringResultCallback(CirclePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String response) {
    }
}
