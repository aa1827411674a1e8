/*
 * Handles the first answer for a ForgetOneActivity phone, carrying that phone for later requests.
 * On success it saves the imageVerify puzzle and nationCode into the activity, builds the slide
 * dialog and shows it; the dialog's refresh and drag hooks then start the follow-up requests
 * handled by ForgetOneImageVerifyRefreshListener and ForgetOneImageVerifyConfirmCallback. On
 * failure it still records nationCode and picks a path by code.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetOneImageVerifyShowCallback extends ApiCallback<JSONObject> {
    final ForgetOneActivity activity;
    final String phone;

    ForgetOneImageVerifyShowCallback(ForgetOneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        activity.imageVerifyInfo = ResponseUtil.getObject(result, "imageVerify", ImageVerifyInfo.class);
        activity.selectedText = ResponseUtil.getString(result, "nationCode");

        // y arrives as a string and is parsed with Float.valueOf, which throws
        // NumberFormatException for a non-numeric value.
        activity.verifyImageView = new ImageVerifyDialog.Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue())
                .setRefreshListener(new ForgetOneImageVerifyRefreshListener(this))
                .setDragListener(progress -> {
                    activity.showLoading3();
                    // The drag progress is sent as its decimal string, while y goes back unchanged
                    // as the string stored on the activity.
                    activity.registerModel.verifyImageCoordinates(activity.selectedText, phone, String.valueOf(progress),
                            activity.imageVerifyInfo.y, new ForgetOneImageVerifyConfirmCallback(this));
                })
                .build();
        // Loading is hidden only after the dialog is built, just before it is shown.
        activity.hideLoading3();
        activity.verifyImageView.show();
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        super.onFailedWithData(code, msg, data);
        activity.selectedText = ResponseUtil.getString(data, "nationCode");
        // Code -3 skips the puzzle and submits "-1" for both coordinates, leaving loading visible
        // until ForgetOneSendSucceedCallback hides it; code 151 shows the this_mobile message; any
        // other code only hides loading.
        if (code == -3) {
            activity.registerModel.verifyImageCoordinates(activity.selectedText, phone, "-1", "-1", new ForgetOneSendSucceedCallback(this));
        }else if(code==151){
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }else{
            activity.hideLoading3();
        }
    }

}
