/*
 * Handles the reply to a request for image verify data. On success it stores the ImageVerifyInfo
 * on the activity, then builds and shows a drag dialog from its images and y value. Each drag
 * position is submitted with VerifySubmitCallback, and refreshes go through
 * ImageVerifyRefreshListener. On code -3 no dialog is shown; coordinates "-1" and "-1" are sent
 * right away, and VerifyResultCallback handles that reply.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class ImageVerifyRequestCallback extends ApiCallback<JSONObject> {
    final BindActivity activity;
    final String nationCode;
    final String phone;

    ImageVerifyRequestCallback(BindActivity bindActivity, String nationCode, String phone) {
        activity = bindActivity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base handler runs for every failure code before the specific branches below.
        super.onFailed(code, msg);
        if (code == -3) {
            activity.registerApi.verifyImageCoordinates(nationCode, phone, "-1", "-1", new VerifyResultCallback(this));
        } else if (code == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        } else {
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
        ImageVerifyDialog.Builder builder = new ImageVerifyDialog.Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue())
                .setRefreshListener(new ImageVerifyRefreshListener(this));
        // These local copies let the anonymous drag listener use the values. outer hands this
        // callback to VerifySubmitCallback.
        final String nationCode = this.nationCode;
        final String phone = this.phone;
        final ImageVerifyRequestCallback outer = this;
        activity.verifyWidget = builder.setDragListener(new ImageVerifyDialog.DragListener() {
            @Override
            public void onProgress(float value) {
                outer.activity.showLoading3();
                // The x sent is the dragged value as text, and the y is the stored string. The y
                // is read when the drag happens, so a refreshed puzzle's y is the one used.
                outer.activity.registerApi.verifyImageCoordinates(nationCode, phone, String.valueOf(value), outer.activity.imageVerifyInfo.y, new VerifySubmitCallback(outer));
            }
        }).build();
        activity.hideLoading3();
        activity.verifyWidget.show();
    }
}
