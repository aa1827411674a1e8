/*
 * Refresh handler of the graphic-code dialog: it calls verifyPresenter.checkPhoneRegistered with
 * the nationCode and phone held by the parent callback, and ForgetTwoRefreshCodeCallback shows the
 * new image.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class ForgetTwoRefreshCodeListener  implements VerifyCodeDialog.OnRefreshClick {
    final ForgetTwoGraphicCodeCallback parent;

    ForgetTwoRefreshCodeListener(ForgetTwoGraphicCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.verifyPresenter.checkPhoneRegistered(parent.nationCode, parent.phone,
                new ForgetTwoRefreshCodeCallback(this));
    }
}
