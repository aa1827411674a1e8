/*
 * Handles the reply to the slider-flow code request. It builds the puzzle dialog from the returned
 * imageVerify data and sends each dragged offset to be checked; on code -3 it skips the puzzle
 * with a request whose offset is -1. It keeps the request's nation code and phone so the dialog's
 * refresh and verify steps reuse them, and it reaches the activity's shared fields through the
 * stored activity.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;
import app.net.RxTransformers;

import com.alibaba.fastjson.JSONObject;

class SliderSendCallback extends ApiCallback<JSONObject> {
    final String nationCode;
    final String phone;
    final ReplacePhoneActivity activity;

    SliderSendCallback(ReplacePhoneActivity rpa, String nationCode, String phone) {
        this.activity = rpa;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    public void onSucceed(JSONObject nationDispose) {
        super.onSucceed(nationDispose);
        // The dialog takes the cutout, origin and shade images and the y value from this object; y
        // is parsed as a float for placement and sent as text with each drag.
        activity.imageVerifyInfo = ResponseUtil.getObject(nationDispose, "imageVerify", ImageVerifyInfo.class);
        activity.sliderVerifyDialog = new ImageVerifyDialog.Builder(activity).setCutoutImage(activity.imageVerifyInfo.cutoutImage).setOriginImage(activity.imageVerifyInfo.originImage).setShadeImage(activity.imageVerifyInfo.shadeImage).setCancelable23(true).setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue()).setRefreshListener(new SliderRefreshClickListener(this)).setDragListener(offset -> {
            this.activity.showLoading3();
            // Each drag reads y from the activity's current imageVerifyInfo, so a refresh or a
            // code-107 update changes what is sent; SliderVerifyCallback handles the answer.
            sendSliderOffset(String.valueOf(offset), this.activity.imageVerifyInfo.y, new SliderVerifyCallback(this, nationCode));
        }).build();
        activity.hideLoading3();
        activity.sliderVerifyDialog.show();
    }

    public void onFailedWithData(int code, String msg, JSONObject nationDispose) {
        super.onFailedWithData(code, msg, nationDispose);
        // Code -3 sends x and y of -1, and the loading indicator stays until
        // SliderFallbackCallback gets that answer; other failures hide it at once.
        if (code == -3) {
            sendSliderOffset("-1", "-1", new SliderFallbackCallback(this));
        } else {
            activity.hideLoading3();
        }
    }

    /**
     * verify_image_check with the slider offset as x and the puzzle's y; a matching pair sends the
     * SMS code.
     */
    private void sendSliderOffset(String x, String y, ApiCallback<JSONObject> resultCallback) {
        activity.addDisposable(ApiClient.getService().verifyImageCoordinates(nationCode, phone, x, y)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(resultCallback));
    }
}
