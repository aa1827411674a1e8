/*
 * Handles the reply to a code request on LoginUmengActivity. Success hides the loading indicator
 * and calls onCodeSent with the phone. Error 1 means a graphic code is required, so a verify-code
 * dialog is built from the returned image. Error 151 shows the this_mobile message. Any other
 * error only hides the indicator.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import melnetro.basecode.util.Logger;

class LoginCaptchaDialogCallback extends ApiCallback<JSONObject> {
    final LoginUmengActivity activity;
    final String phone;

    LoginCaptchaDialogCallback(LoginUmengActivity activity, String phone) {
        this.phone = phone;
        this.activity = activity;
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
            // The dialog is stored on the activity because LoginCaptchaSubmitCallback and
            // RefreshCaptchaCallback reach it through parent.activity to swap the image or dismiss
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
                        // activity tracks it, and LoginCaptchaSubmitCallback takes the reply.
                        activity.addDisposable(activity.registerModel.setPassword(String.valueOf(activity.region.getCode()),
                                phone, code, new LoginCaptchaSubmitCallback(this, phone)));
                    })
                    .setRefreshListener(new LoginCaptchaRefreshClick(this))
                    .build();
            activity.verifyCodeDialog.show();
        } else if (errCode == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        activity.hideLoading3();
        activity.onCodeSent(phone);
    }
}
