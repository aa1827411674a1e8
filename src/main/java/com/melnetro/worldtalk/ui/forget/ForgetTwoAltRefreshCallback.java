package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Refresh result for the graphic-code dialog opened from SendCodeCallback. A failure keeps the old
 * image.
 */
class ForgetTwoAltRefreshCallback  extends ApiCallback<e_2> {
    final ForgetTwoAltRefreshListener parent;

    ForgetTwoAltRefreshCallback(ForgetTwoAltRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String msg, e_2 data) {
        parent.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        parent.parent.activity.hideLoading3();
        byte[] imageData = result.k("graphicCode");
        // Needs graphicCodeDialog already set on the activity.
        parent.parent.activity. graphicCodeDialog.setCodeImage(imageData);
    }
}
