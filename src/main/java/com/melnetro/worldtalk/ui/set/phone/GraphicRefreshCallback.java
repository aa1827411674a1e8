package com.melnetro.worldtalk.ui.set.phone;

import app.net.ApiCallback;

import e.b.a.e_2;

/**
 * Handles the result of a graphic-code refresh. graphicCodeDialog is always set by then, because
 * refresh can only be reached from that dialog.
 */
class GraphicRefreshCallback extends ApiCallback<e_2> {
    final GraphicRefreshClickListener callback;

    GraphicRefreshCallback(GraphicRefreshClickListener cb){
        callback = cb;
    }

    public void onFailedWithData(int code, String msg, e_2 data) {
        callback.callback.activity.hideLoading3();
    }

    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        callback.callback.activity.hideLoading3();
        byte[] rawCode = data.k("graphicCode");
        callback.callback.activity.graphicCodeDialog.setCodeImage(rawCode);
    }
}
