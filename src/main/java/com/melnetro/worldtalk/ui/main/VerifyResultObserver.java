/*
 * Handles the result of a slider verification check: success marks the dialog successful and
 * clears the stored isVerifyImage flag and isVerifyImageId in SPUtils, while failure shows the
 * failed state without calling the base handler.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class VerifyResultObserver extends ApiCallback<JSONObject> {
    final VerifyImageObserver verifyOwner;

    VerifyResultObserver(VerifyImageObserver verifyOwner) {
        this.verifyOwner = verifyOwner;
    }

    @Override
    public void onFailedWithData(int errorCode, String errorMessage, JSONObject node) {
        verifyOwner.activity.hideLoading();
        verifyOwner.activity.verifyDialog.showFail();
        // Only codes 107 and 127 have their failure body read for a fresh imageVerify, which
        // replaces the stored one and reloads the dialog; other codes keep the current image.
        if (errorCode == 107 || errorCode == 127) {
            verifyOwner.activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
            verifyOwner.activity.verifyDialog.updateVerifyInfo(verifyOwner.activity.imageVerifyInfo);
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        verifyOwner.activity.hideLoading();
        verifyOwner.activity.verifyDialog.showSuccess();
        SPUtils.getInstance().put("isVerifyImage", false);
        SPUtils.getInstance().put("isVerifyImageId", "");
    }
}
