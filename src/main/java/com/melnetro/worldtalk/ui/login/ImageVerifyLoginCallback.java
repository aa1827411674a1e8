/*
 * Handles the reply to a phone login on LoginUmengActivity when a slider image check is needed. On
 * success it parses imageVerify into the activity and builds an ImageVerifyDialog from its cutout,
 * origin and shade images. Dragging the slider submits the offset through verifyImageCoordinates,
 * and LoginRequestCallback takes that reply.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;

class ImageVerifyLoginCallback extends ApiCallback<JSONObject> {

    final String nationCode;
    final String phone;
    final LoginUmengActivity activity;

    ImageVerifyLoginCallback(LoginUmengActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailed(int errCode, String msg) {
        super.onFailed(errCode, msg);
        // Any failure other than -3 only hides the loading indicator. LoginSuccessCallback handles
        // the "-1" retry.
        if (errCode == -3) {
            // -3 时不带滑动结果重新请求
            activity.registerModel.verifyImageCoordinates(nationCode, phone, "-1", "-1", new LoginSuccessCallback(this));
        } else {
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        // The parsed info is kept on the activity, so the drag listener reads y when the user
        // drags, not when the dialog is built.
        activity.imageVerifyInfo = ResponseUtil.getObject(node, "imageVerify", ImageVerifyInfo.class);
        activity.imageVerifyDialog = new ImageVerifyDialog
                .Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y))
                .setRefreshListener(new ImageVerifyRefreshListener(this))
                .setDragListener(d -> {
                    activity.showLoading3();

                    // 提交滑动验证结果
                    activity.registerModel.verifyImageCoordinates(nationCode, phone,
                            String.valueOf(d), activity.imageVerifyInfo.y, new LoginRequestCallback(this, phone));

                })
                .build();
        // Loading is hidden only after the dialog is built, and then the dialog is shown.
        activity.hideLoading3();
        activity.imageVerifyDialog.show();
    }
}
