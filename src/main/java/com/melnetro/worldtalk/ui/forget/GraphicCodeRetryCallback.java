package com.melnetro.worldtalk.ui.forget;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Callback for resubmitting the code request with a typed graphic code, once the verify panel is
 * already showing.
 */
class GraphicCodeRetryCallback extends ApiCallback<e_2> {

    final SendCodeCallback parent;

    GraphicCodeRetryCallback(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int code, String message, e_2 data) {
        parent.activity.hideLoading3();
        byte[] image = data.k("graphicCode");
        parent.activity.verifyPanel.setCodeImage(image);
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        parent.activity.hideLoading3();
        parent.activity.onCodeSent(data.z("nationCode"));
        parent.activity.verifyPanel.dismiss();
    }

}
