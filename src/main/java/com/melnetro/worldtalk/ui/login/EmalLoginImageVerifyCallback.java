/*
 * Handles the request for a slider image check during email login and drives the ImageVerifyDialog
 * built from its answer. On success the imageVerify object is stored on the activity, and a dialog
 * is built from its three images and its y position; loading is then hidden and the dialog shown.
 * Dropping the piece sends its x position and the stored y through verifyImageCoordinates, and
 * ImageVerifyCodeCallback handles the answer. Refresh goes through
 * EmalLoginImageVerifyRefreshListener. The refresh and verify callbacks later read and replace the
 * activity's imageVerifyInfo and verifyView.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;

class EmalLoginImageVerifyCallback extends ApiCallback<JSONObject> {
    final EmalLoginUmengActivity activity;
    final String nationCode;
    final String phone;

    EmalLoginImageVerifyCallback(EmalLoginUmengActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailed(int what, String reason) {
        super.onFailed(what, reason);
        // -3 repeats the request with "-1" for both position values, handled by
        // ImageVerifyRetryCallback. 151 shows this_mobile. Other codes get the base handling and
        // hide loading.
        if (what == -3) {
            activity.registerPresenter.verifyImageCoordinates(nationCode, phone, "-1", "-1", new ImageVerifyRetryCallback(this));
        }else if (what == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }else{
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject response) {
        super.onSucceed(response);
        activity.imageVerifyInfo = ResponseUtil.getObject(response, "imageVerify", ImageVerifyInfo.class);
        // The y string from the response is parsed with Float.valueOf for the dialog, so a value
        // that is not a number throws NumberFormatException here.
        activity.verifyView = new ImageVerifyDialog.Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y))
                .setRefreshListener(new EmalLoginImageVerifyRefreshListener(this))
                .setDragListener(pxX -> {
                    activity.showLoading3();
                    // y is read from activity.imageVerifyInfo when the drag ends, so once a
                    // refresh has replaced that field, the new y is sent with the dragged pixel x.
                    activity.registerPresenter.verifyImageCoordinates(nationCode, phone, String.valueOf(pxX),activity.imageVerifyInfo.y, new ImageVerifyCodeCallback(this,phone));
                })
                .build();
        activity.hideLoading3();
        activity.verifyView.show();
    }
}
