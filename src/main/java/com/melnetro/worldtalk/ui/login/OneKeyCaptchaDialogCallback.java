/*
 * Handles the reply to a code request on OneKeyThirdLoginActivity and always hides the loading
 * indicator first. Success calls onCodeSent with the phone. Error 1 means a graphic code is
 * required, so a verify-code dialog is built from the returned image. Error 151 shows the
 * this_mobile message. Other errors change nothing further.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import melnetro.basecode.util.Logger;

class OneKeyCaptchaDialogCallback extends ApiCallback<JSONObject> {
    final OneKeyThirdLoginActivity activity;
    final String phone;

    OneKeyCaptchaDialogCallback(OneKeyThirdLoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int errCode, String msg, JSONObject data) {

        activity.hideLoading3();

        if (errCode == 1) {
            /**
             * 设置图形验证码
             */
            Logger.log("验证码：" + MyApp.getInstance().getGson().toJson(data));

            // The graphicCode field is read as bytes and becomes the dialog image.
            final byte[] graphicCode = data.getBytes("graphicCode");
            // The dialog is stored on the activity because OneKeyCaptchaSubmitCallback and
            // CaptchaRefreshCallback reach it through parent.activity to swap the image or dismiss
            // it.
            activity.verifyCodeDialog = new VerifyCodeDialog
                    .Builder(activity)
                    .setCancelable22(true)
                    .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                    .setImage(graphicCode)
                    .setPositiveListener(code -> {
                        Logger.log("校验：nationCode:" + String.valueOf(activity.region.getCode())
                                + "; phone:" + phone + "; graphicCode:" + code);
                        // The confirm button calls setPassword with the region code, the phone and
                        // the typed code. The returned request goes to addDisposable so the
                        // activity tracks it, and OneKeyCaptchaSubmitCallback takes the reply.
                        activity.addDisposable(activity.registerModel.setPassword(String.valueOf(activity.region.getCode()),
                                phone, code, new OneKeyCaptchaSubmitCallback(this, phone)));
                    })
                    .setRefreshListener(new CaptchaRefreshClick(this))
                    .build();
            activity.verifyCodeDialog.show();
        } else if (errCode == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        activity.hideLoading3();
        activity.onCodeSent(phone);
    }
}
