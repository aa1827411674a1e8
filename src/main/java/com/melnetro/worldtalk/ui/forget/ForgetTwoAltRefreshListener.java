/*
 * Refresh handler for a graphic-code dialog opened under SendCodeCallback: it calls
 * registerModel.checkPhoneRegistered with the parent's nationCode and phone, and
 * ForgetTwoAltRefreshCallback shows the returned image.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class ForgetTwoAltRefreshListener implements VerifyCodeDialog.OnRefreshClick {
    final SendCodeCallback parent;

    ForgetTwoAltRefreshListener(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.registerModel.checkPhoneRegistered(parent.nationCode,
                parent.phone, new ForgetTwoAltRefreshCallback(this));
    }
}
