/*
 * Handles the reply to a puzzle refresh from VerifyRefreshListener. It reaches the activity
 * through listener.callback.activity.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

//刷新人机图片验证回调
class ImageVerifyCallback extends ApiCallback<JSONObject> {
    final VerifyRefreshListener listener;

    ImageVerifyCallback(VerifyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed(JSONObject object) {
        // Stored before the dialog is updated. The drag listener in ChatVerifyImageCallback reads
        // this field, so the next submission uses the refreshed puzzle.
        listener.callback.activity.imageVerifyInfo = ResponseUtil.getObject(object, "imageVerify", ImageVerifyInfo.class);
        listener.callback.activity.verifyDialog.showVerifyInfo(listener.callback.activity.imageVerifyInfo);
        listener.callback.activity.hideLoading3();
    }

    @Override
    public void onFailed(int errorCode, String message) {
        super.onFailed(errorCode, message);
        // On failure the dialog keeps its current puzzle and only the loading indicator is hidden.
        listener.callback.activity.hideLoading3();
    }
}
