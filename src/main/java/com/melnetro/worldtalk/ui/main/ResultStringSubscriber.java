/*
 * Passes the raw string reply to the presenter's showOfficialEvent, printing and swallowing
 * anything it throws. Failures are ignored outright, without the base ApiCallback failure
 * handling.
 */
package com.melnetro.worldtalk.ui.main;

import app.net.ApiCallback;

class ResultStringSubscriber extends ApiCallback<String> {

    final MainPresenter presenter;

    ResultStringSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        try {
            presenter.showOfficialEvent(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
    }
}
