/*
 * Refresh-button handler for the login verify-code dialog. It repeats checkPhoneRegistered with
 * the current region code and the stored phone, and RefreshCaptchaCallback puts the new image into
 * the dialog.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class LoginCaptchaRefreshClick implements VerifyCodeDialog.OnRefreshClick {
    final LoginCaptchaDialogCallback parent;

    LoginCaptchaRefreshClick(LoginCaptchaDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.registerModel.checkPhoneRegistered(String.valueOf(parent.activity.region.getCode()),
                parent.phone, new RefreshCaptchaCallback(this));
    }
}
