package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Result of a direct send with no puzzle. Success reports the code as sent for selectedText.
 */
class ForgetOneSendSucceedCallback extends ApiCallback<e_2> {
    final ForgetOneImageVerifyShowCallback parent;

    ForgetOneSendSucceedCallback(ForgetOneImageVerifyShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        parent.activity.hideLoading3();
        parent.activity.onCodeSent(parent.activity.selectedText);
    }
}
