/*
 * Refresh-button handler for the one-key verify-code dialog. It repeats checkPhoneRegistered with
 * the activity's current region code and the stored phone, and CaptchaRefreshCallback loads the
 * new image.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class CaptchaRefreshClick implements VerifyCodeDialog.OnRefreshClick {

    final OneKeyCaptchaDialogCallback parent;

    CaptchaRefreshClick(OneKeyCaptchaDialogCallback parent) {
        this.parent = parent;
    }
    
    @Override
    public void onRefresh() {
        parent.activity.registerModel.checkPhoneRegistered(String.valueOf(parent.activity.region.getCode()),
                parent.phone, new CaptchaRefreshCallback(this));
    }
}
