/*
 * Handles the reply to RegisterTwoActivity's code request, and success hides loading and calls
 * onVerifyCodeSent. On failure, 103 reports the phone through onPhoneAlreadyExists and 151 shows a
 * message. Code 1 opens a VerifyCodeDialog with the reply's graphicCode image, kept in
 * verifyCodeDialog so RegisterTwoVerifyCallback and RegisterTwoRefreshCallback can update or close
 * it; other codes only hide loading.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import melnetro.basecode.util.Logger;

class RegisterTwoSendCallback extends ApiCallback<JSONObject> {
    final RegisterTwoActivity activity;
    final String nationCode;
    final String phone;

    /**
     * Takes phone before nationCode, the reverse of RegisterOneSendCallback's constructor.
     */
    RegisterTwoSendCallback(RegisterTwoActivity activity, String phone, String nationCode) {
        this.activity = activity;
        this.phone = phone;
        this.nationCode = nationCode;
    }

    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        /*
         关闭加载中...
         * */
        activity.hideLoading();


        if (code == 103) {//手机已经注册
            activity.onPhoneAlreadyExists(phone);
            return;
        } else if (code == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading();
        }

        // A code 1 reply must carry data, since it is read without a null check.
        if (code == 1) {
            Logger.log("验证码：" + MyApp.getInstance().getGson().toJson(data));

            //调起图形验证码弹框
            // 验证码图片
            byte[] codeImage = data.getBytes("graphicCode");
            activity.verifyCodeDialog = new VerifyCodeDialog.Builder(activity)
                    .setCancelable22(true)
                    .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                    .setImage(codeImage)

                    //确定
                    .setPositiveListener(graphicCode -> {

                        Logger.log("校验：nationCode:" + nationCode + "; phone:" + phone + "; graphicCode:" + graphicCode);

                        // Inside the lambda, this is the enclosing callback, so the verify
                        // callback reads its activity, phone and nationCode.
                        activity.addDisposable(activity.verifyCodeApi.setPassword(nationCode, phone, graphicCode, new RegisterTwoVerifyCallback(this)));
                    })
                    .setRefreshListener(new RegisterTwoRefreshListener(this))

                    .build();
            activity.verifyCodeDialog.show();
        }
    }

    @Override
    public void onSucceed(JSONObject json) {
        /*
         关闭加载中...
         * */
        activity.hideLoading();
        activity.onVerifyCodeSent();
    }
}
