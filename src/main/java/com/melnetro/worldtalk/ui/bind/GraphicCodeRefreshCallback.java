/*
 * Handles the reply to a graphic-code refresh. It reaches the activity through the listener and
 * the GetCodeCallback that listener wraps, and on success it puts the new image into the open
 * dialog.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class GraphicCodeRefreshCallback extends ApiCallback<JSONObject> {
    final GraphicCodeRefreshListener outer;

    GraphicCodeRefreshCallback(GraphicCodeRefreshListener graphicCodeRefreshListener) {
        outer = graphicCodeRefreshListener;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        // A failure with data only ends loading, and the dialog keeps its current image.
        outer.outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        outer.outer.activity.hideLoading3();
        byte[] img = data.getBytes("graphicCode");
        outer.outer.activity.verifyView.setCodeImage(img);
    }
}
