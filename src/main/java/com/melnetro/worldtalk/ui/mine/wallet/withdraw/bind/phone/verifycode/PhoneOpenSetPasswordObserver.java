/*
 * Observer for the phone code check: success opens the set-password step, failure code 151 shows
 * the this_mobile string through showMessage2, and other failures use the default handling.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

class PhoneOpenSetPasswordObserver extends ApiCallback<Void> {
    final PhoneVerifyCodePresenter presenter;

    PhoneOpenSetPasswordObserver(PhoneVerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void v) {
        presenter.ifViewAttached(PhoneVerifyContract.SendVerifyCodeView::openSetPassword);
    }

    /**
     * Same 151 handling as PhoneCodeCountdownObserver, so both phone requests report that code
     * alike.
     */
    @Override
    public void onFailed(int code, String message) {
        if (code == 151) {
            presenter.ifViewAttached(view -> view.showMessage2(MyApp.getInstance().getString(R.string.this_mobile)));
        } else {
            super.onFailed(code, message);
        }
    }
}
