/*
 * Handles the answer to a phone resend made with sendSmsCodeWithType from ForgetTwoActivity.
 * Success restarts the countdown at once. Failure code 1 carries a graphicCode image, which is
 * shown in a VerifyCodeDialog stored on the activity; the typed code is judged by
 * ForgetTwoGraphicVerifyCallback, and refresh goes through ForgetTwoRefreshCodeListener. Code 151
 * shows the this_mobile message.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.Logger;

class ForgetTwoGraphicCodeCallback extends ApiCallback<JSONObject> {
    final ForgetTwoActivity activity;
    final String nationCode;
    final String phone;

    ForgetTwoGraphicCodeCallback(ForgetTwoActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onSucceed(JSONObject result) {
        activity.hideLoading3();
        // nationCode is passed as the account, which onCodeSent does not use.
        activity.onCodeSent(nationCode);
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        activity.hideLoading3();
        // Any code other than 1 or 151 only hides loading.
        if (code == 1) {
            Logger.log("验证码：" + MyApp.getInstance().getGson().toJson(data));
            byte[] imageData = data.getBytes("graphicCode");
            activity.graphicCodeDialog =
                    new VerifyCodeDialog.Builder(activity)
                            .setCancelable(true)
                            .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                            .setImage(imageData)
                            .setPositiveListener(graphicCode -> {
                                Logger.log("校验：nationCode:" + nationCode + "; phone:" + phone + "; graphicCode:" + graphicCode);
                                // The entered code goes to verifyPresenter.setPassword with this
                                // request's nationCode and phone, and the Disposable is added to
                                // the activity.
                                activity.addDisposable(activity.verifyPresenter.setPassword(nationCode,
                                        phone, graphicCode, new ForgetTwoGraphicVerifyCallback(this, nationCode)));
                            })
                            .setRefreshListener(new ForgetTwoRefreshCodeListener(this))
                            .build();
            activity.graphicCodeDialog.show();

        }else  if(code==151){
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }
    }
}
