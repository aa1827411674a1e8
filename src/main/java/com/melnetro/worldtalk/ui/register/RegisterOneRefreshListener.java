/*
 * Refresh handler for the verification dialog. It asks the activity's registerHelper for a new
 * image, using the phone and nation code held by the RegisterOneSendCallback that built the
 * dialog.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class RegisterOneRefreshListener implements VerifyCodeDialog.OnRefreshClick {

    final RegisterOneSendCallback parent;

    RegisterOneRefreshListener(RegisterOneSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        //刷新验证码
        parent.activity.registerHelper.checkPhoneRegistered(parent.nationCode, parent.phone, new RegisterOneRefreshCallback(this));

    }
}
