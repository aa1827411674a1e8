package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Result of a graphic-code refresh. It relies on graphicCodeDialog already being built by
 * ForgetTwoGraphicCodeCallback.
 */
class ForgetTwoRefreshCodeCallback  extends ApiCallback<e_2> {
    final ForgetTwoRefreshCodeListener parent;

    ForgetTwoRefreshCodeCallback(ForgetTwoRefreshCodeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed(e_2 result) {
        super.onSucceed(result);
        parent.parent.activity.hideLoading3();
        byte[] imageData = result.k("graphicCode");
        parent.parent.activity.graphicCodeDialog.setCodeImage(imageData);
    }

    @Override
    public void onFailedWithData(int code, String msg, e_2 data) {
        // On failure the dialog keeps its old image.
        parent.parent.activity.hideLoading3();
    }
}
