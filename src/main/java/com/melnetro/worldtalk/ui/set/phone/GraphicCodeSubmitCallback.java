package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import e.b.a.e_2;

class GraphicCodeSubmitCallback extends ApiCallback<e_2> {
    final PhoneCodeCallback callback;

    GraphicCodeSubmitCallback(PhoneCodeCallback pcc){
        this.callback = pcc;
    }

    public void onFailedWithData(int code, String msg, e_2 data) {
        callback.activity.hideLoading3();
        // A rejected code gets a new image from the failure response in the same dialog, so the
        // user can try again.
        byte[] rawCode = data.k("graphicCode");
        callback.activity.graphicCodeDialog.setCodeImage(rawCode);
    }

    public void onSucceed(e_2 rawCode) {
        super.onSucceed(rawCode);
        callback.activity.hideLoading3();
        // The countdown starts before the dialog closes.
        callback.activity.onCodeSent(rawCode.z("nationCode"));
        callback.activity.graphicCodeDialog.dismiss();
    }
}
