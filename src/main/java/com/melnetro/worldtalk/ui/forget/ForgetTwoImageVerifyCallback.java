/*
 * Handles the checkSmsCode answer for a ForgetTwoActivity phone. Success reads an imageVerify
 * puzzle into the activity and shows a slide dialog whose drag submits the position for
 * ForgetTwoRetrySendCallback and whose refresh goes to RefreshClickListener. Failure code -3 skips
 * the puzzle by submitting "-1" for both coordinates, handled by ForgetTwoResendCallback; code 151
 * shows the this_mobile message; other codes only hide loading.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class ForgetTwoImageVerifyCallback extends ApiCallback<JSONObject> {
    final ForgetTwoActivity activity;
    final String nationCode;
    final String phone;

    ForgetTwoImageVerifyCallback(ForgetTwoActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // Loading stays visible on the -3 path until ForgetTwoResendCallback hides it.
        if (code == -3) {
            activity.verifyPresenter.verifyImageCoordinates(nationCode, phone, "-1", "-1", new ForgetTwoResendCallback(this));
        }else if(code==151){
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }else{
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        // Stored on the activity so a later code-107 answer can replace it and the drag reads the
        // current y.
        activity.imageVerifyInfo = ResponseUtil.getObject(result, "imageVerify", ImageVerifyInfo.class);
        activity.imageVerifyDialog = new ImageVerifyDialog.Builder(activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable(true)
                .setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue())
                .setRefreshListener(new RefreshClickListener(this))
                .setDragListener(progress -> {
                    activity.showLoading3();
                    // progress is sent as its decimal string and y as the stored string;
                    // nationCode becomes the key passed to onCodeSent.
                    activity.verifyPresenter.verifyImageCoordinates(nationCode, phone,
                            String.valueOf(progress), activity.imageVerifyInfo.y,
                            new ForgetTwoRetrySendCallback(this, nationCode));
                })
                .build();
        activity.hideLoading3();
        activity.imageVerifyDialog.show();
    }
}
