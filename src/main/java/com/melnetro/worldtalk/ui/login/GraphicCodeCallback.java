/*
 * Handles the answer to a graphic code refresh requested by GraphicCodeRefreshListener. On success
 * loading is hidden and the graphicCode bytes are put into the open verifyCodeWidget. A failure
 * with data only hides loading, so the old picture stays.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class GraphicCodeCallback extends ApiCallback<JSONObject> {
    final GraphicCodeRefreshListener outer;

    GraphicCodeCallback(GraphicCodeRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        outer.outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        outer.outer.activity.hideLoading3();
        byte[] data = response.getBytes("graphicCode");
        outer.outer.activity.verifyCodeWidget.setCodeImage(data);
    }
}
