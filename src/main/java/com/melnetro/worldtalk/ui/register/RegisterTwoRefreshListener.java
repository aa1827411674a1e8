/*
 * Refresh handler for the verification dialog. It asks the activity's verifyCodeApi for a new
 * image, using the phone and nation code held by the RegisterTwoSendCallback that built the
 * dialog.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class RegisterTwoRefreshListener implements VerifyCodeDialog.OnRefreshClick {

    final RegisterTwoSendCallback parent;

    RegisterTwoRefreshListener(RegisterTwoSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.verifyCodeApi.checkPhoneRegistered(parent.nationCode, parent.phone, new RegisterTwoRefreshCallback(this));

    }
}
