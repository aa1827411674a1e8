/*
 * Handles the response that starts image verification: it stores the imageVerify data on the
 * activity, then builds and shows a non-cancelable ImageVerifyDialog with two listeners. Refresh
 * asks for a new image through VerifyRefreshClickListener, and a finished drag sends the slider
 * progress to verifyImageCheck, with VerifyResultObserver handling the outcome. The activity's
 * imageVerifyInfo and verifyDialog fields are shared state that those later observers read and
 * replace.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;
import app.net.RxTransformers;

class VerifyImageObserver extends ApiCallback<JSONObject> {
    final MainActivity activity;
    final String nationCode;

    VerifyImageObserver(MainActivity activity, String nationCode) {
        this.activity = activity;
        this.nationCode = nationCode;
    }


    @Override
    public void onFailed(int errorCode, String errorMessage) {
        super.onFailed(errorCode, errorMessage);
        activity.hideLoading();
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        activity.hideLoading();
        activity.imageVerifyInfo = ResponseUtil.getObject(result, "imageVerify", ImageVerifyInfo.class);
        // Float.valueOf parses the y string and throws NumberFormatException if it is not numeric.
        activity.verifyDialog = new ImageVerifyDialog.Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(false)
                .setY(Float.valueOf(activity.imageVerifyInfo.y))
                .setRefreshListener(new VerifyRefreshClickListener(this))
                .setDragListener(progress -> {
                    activity.showLoading();
                    // Sends progress as text, plus imageVerifyInfo.y read at drag time, so a
                    // refreshed image's y is used, or "0" if the field is null; nationCode is the
                    // one given to this observer, not the user's.
                    ApiClient.getService()
                            .verifyImageCheck(MyApp.getInstance().getUserInfo().getNationCode()
                                    , MyApp.getInstance().getAccessToken()
                                    , String.valueOf(progress)
                                    , activity.imageVerifyInfo == null ? "0" : activity.imageVerifyInfo.y
                                    , nationCode
                                    , 11)
                            .compose(RxTransformers.simpleTransformer())
                            .subscribeWith(new VerifyResultObserver(this));
                })
                .build();
        activity.hideLoading();
        activity.verifyDialog.show();
    }
}
