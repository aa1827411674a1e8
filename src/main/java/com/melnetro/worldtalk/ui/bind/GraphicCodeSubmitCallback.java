package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import app.data.json.JsonNode;

/**
 * Result of submitting the typed graphic code.
 */
class GraphicCodeSubmitCallback extends ApiCallback<JsonNode> {
    final GetCodeCallback outer;

    GraphicCodeSubmitCallback(GetCodeCallback getCodeCallback) {
        outer = getCodeCallback;
    }

    @Override
    public void onFailedWithData(int code, String msg, JsonNode data) {
        outer.activity.hideLoading3();
        // A failed attempt returns a new image, shown in the same dialog so the user can retry.
        byte[] img = data.getBytes("graphicCode");
        outer.activity.verifyView.setCodeImage(img);
    }

    @Override
    public void onSucceed(JsonNode data) {
        super.onSucceed(data);
        outer.activity.hideLoading3();
        // The binding is reported first, then the dialog is dismissed.
        outer.activity.onBindSuccess();
        outer.activity.verifyView.dismiss();
    }
}
