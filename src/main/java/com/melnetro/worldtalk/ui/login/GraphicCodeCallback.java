package com.melnetro.worldtalk.ui.login;

import lib.json.core.JsonNode;
import app.net.ApiCallback;

/**
 * Result of refreshing the graphic code. Success puts the new image bytes into the open dialog,
 * and failure only hides loading.
 */
class GraphicCodeCallback extends ApiCallback<JsonNode> {
    final GraphicCodeRefreshListener outer;

    GraphicCodeCallback(GraphicCodeRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailedWithData(int code, String msg, JsonNode data) {
        outer.outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JsonNode response) {
        super.onSucceed(response);
        outer.outer.activity.hideLoading3();
        byte[] data = response.getBytes("graphicCode");
        outer.outer.activity.verifyCodeWidget.setCodeImage(data);
    }
}
