/*
 * Handles the answer to a submitted puzzle drag. It shows success or failure in the shared
 * verifyDialog.
 */
package com.melnetro.worldtalk.ui.chat;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

//图片验证回调
class ImageVerifySubmitCallback extends ApiCallback<JSONObject> {
    final ChatVerifyImageCallback callback;

    ImageVerifySubmitCallback(ChatVerifyImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(JSONObject object) {
        super.onSucceed(object);
        callback.activity.hideLoading3();
        callback.activity.verifyDialog.showSuccess();
        // After a pass, both stored verification keys are reset in SPUtils.
        SPUtils.getInstance().put("isVerifyImage", false);
        SPUtils.getInstance().put("isVerifyImageId", "");
    }

    /**
     * Overrides the failure hook that receives the response data, so a new puzzle can be read from
     * a rejected attempt.
     */
    @Override
    public void onFailedWithData(int errorCode, String message, JSONObject data) {
        callback.activity.hideLoading3();
        callback.activity.verifyDialog.showFail();
        // For codes 107 or 127 only, the data is read as a new imageVerify puzzle and loaded into
        // the dialog. Other codes show the failure and keep the old puzzle.
        if (errorCode == 107 || errorCode == 127) {
            callback.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
            callback.activity.verifyDialog.updateVerifyInfo(callback.activity.imageVerifyInfo);
        }
    }
}
