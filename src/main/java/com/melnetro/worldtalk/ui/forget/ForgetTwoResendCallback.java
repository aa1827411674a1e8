package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Result of a direct send with no puzzle. Success only starts the countdown.
 */
class ForgetTwoResendCallback extends ApiCallback<e_2> {
    final ForgetTwoImageVerifyCallback parent;

    ForgetTwoResendCallback(ForgetTwoImageVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity.onCodeSent(parent.phone);
    }
}
