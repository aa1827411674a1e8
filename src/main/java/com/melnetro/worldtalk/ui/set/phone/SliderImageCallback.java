/*
 * Handles a puzzle refresh from the slider dialog: a new imageVerify object replaces the
 * activity's imageVerifyInfo and is shown in the open dialog, while failure only hides the loading
 * indicator.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class SliderImageCallback extends ApiCallback<JSONObject> {
    final SliderRefreshClickListener callback;

    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        callback.callback.activity.hideLoading3();
    }

    public void onSucceed(JSONObject node) {
        // The activity field is replaced first, so the next drag sends the new puzzle's y.
        callback.callback.activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
        callback.callback.activity.sliderVerifyDialog.showVerifyInfo(callback.callback.activity.imageVerifyInfo);
        callback.callback.activity.hideLoading3();
    }

    SliderImageCallback(SliderRefreshClickListener src){
        this.callback=src;
    }
}
