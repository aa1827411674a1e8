package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;

/**
 * Handles the reply that opens the slider image check on the second register screen. Phone and
 * nation code are kept so every follow-up request reuses them.
 */
class RegisterTwoImageVerifyShowCallback extends ApiCallback<JSONObject> {

    final RegisterTwoActivity activity;
    final String nationCode;
    final String phone;


    RegisterTwoImageVerifyShowCallback(RegisterTwoActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        activity.hideLoading();
        // Code 103 reports the phone as already registered. Code -3 repeats the request with "-1"
        // in both trailing fields. Other codes only reach the base handler.
        if (code == 103) {
            //手机已经注册
            activity.onPhoneAlreadyExists(phone);
        } else if (code == -3) {
            activity.verifyCodeApi.verifyImageCoordinates(nationCode, phone, "-1", "-1", new SendCodeCallback(this));
        }

    }

    @Override
    public void onSucceed(JSONObject json) {
        super.onSucceed(json);

        // This must be stored before the builder runs, because the builder and the drag listener
        // read it. The y value is parsed with Float.valueOf, which throws if it is not a number.
        activity.imageVerifyInfo = ResponseUtil.getObject(json, "imageVerify", ImageVerifyInfo.class);
        activity.imageVerifyDialog = new ImageVerifyDialog
                .Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y))
                .setRefreshListener(new RegisterTwoVerifyRefreshListener(this))
                .setDragListener((float distance) -> {
                    /*
                     加载中...
                     * */
                    activity.showLoading();
                    // The drag distance is sent as text with the same y the server sent, and
                    // RegisterTwoImageVerifyConfirmCallback handles the reply.
                    activity.verifyCodeApi.verifyImageCoordinates(nationCode, phone, String.valueOf(distance), activity.imageVerifyInfo.y,
                            new RegisterTwoImageVerifyConfirmCallback(this));
                }).build();
        /*
         关闭加载中...
         * */
        activity.hideLoading();
        //显示图片验证弹窗
        activity.imageVerifyDialog.show();
    }
}
