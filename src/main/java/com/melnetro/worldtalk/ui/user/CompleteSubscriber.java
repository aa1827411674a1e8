/*
 * Receives the outcome of the profile submission started by CompletePresenter.updateUserInfo and
 * forwards it to the presenter's view. The loading indicator is hidden on success and on failure.
 */
package com.melnetro.worldtalk.ui.user;

import com.melnetro.worldtalk.retrofit.RespCode;

import app.net.ApiCallback;

class CompleteSubscriber extends ApiCallback<Void> {
    final CompletePresenter presenter;

    CompleteSubscriber(CompletePresenter completePresenter) {
        presenter = completePresenter;
    }

    @Override
    public void onSucceed(Void result) {
        presenter.view.hideLoading3();
        presenter.view.onSaveSuccess();
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base ApiCallback failure handling runs only for codes other than 121 and 118. The
        // view still receives every error.
        if (code != 121 && code != 118) { // codes 121 and 118 skip the default failure handling
            super.onFailed(code, msg);
        }
        presenter.view.hideLoading3();
        // The shown text comes from RespCode.getErrorMessage, which is given both the code and the
        // server message.
        presenter.view.showError(code, RespCode.getErrorMessage(code, msg));
    }
}
