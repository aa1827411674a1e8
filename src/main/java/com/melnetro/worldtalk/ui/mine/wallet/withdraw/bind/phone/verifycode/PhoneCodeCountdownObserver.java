/*
 * Observer for the phone send-code request that starts the view's countdown on success and turns
 * failure code 151 into a localized message.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

/**
 * Starts the countdown when the phone code is sent. The JSONObject success payload is not read.
 */
class PhoneCodeCountdownObserver extends ApiCallback<JSONObject> {
    final PhoneVerifyCodePresenter presenter;

    PhoneCodeCountdownObserver(PhoneVerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String message) {
        // Only code 151 is intercepted; every other failure goes to the ApiCallback default, and
        // in both cases the countdown does not start.
        if (code == 151) {
            presenter.ifViewAttached(view -> view.showMessage2(MyApp.getInstance().getString(R.string.this_mobile)));
        } else {
            super.onFailed(code, message);
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        presenter.ifViewAttached(PhoneVerifyContract.SendVerifyCodeView::startCountdown);
    }
}
