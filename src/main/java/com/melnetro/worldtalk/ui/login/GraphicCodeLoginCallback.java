/*
 * Handles the answer to a code request on the email login screen. On success loading is hidden and
 * onCodeSent is called with the phone. Failure code 1 builds a VerifyCodeDialog from the
 * graphicCode bytes in the failure data, stores it as the activity's verifyCodeWidget and shows
 * it; the verify and refresh callbacks later reach that widget through this object. Code 151 shows
 * this_mobile, and any other failure code only hides loading.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import melnetro.basecode.util.Logger;

class GraphicCodeLoginCallback extends ApiCallback<JSONObject> {
    final EmalLoginUmengActivity activity;
    final String phone;

    GraphicCodeLoginCallback(EmalLoginUmengActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        activity.hideLoading3();
        if (code == 1) {
            Logger.logMessage("验证码：" + MyApp.getInstance().getGson().toJson(data));
            byte[] data1 = data.getBytes("graphicCode");
            VerifyCodeDialog.Builder builder = new VerifyCodeDialog.Builder(activity).setCancelable22(true)
                    .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                    .setImage(data1);
            String phone = GraphicCodeLoginCallback.this.phone;
            activity.verifyCodeWidget = builder.setPositiveListener(graphicCode -> {
                        Logger.logMessage("校验：nationCode:" + String.valueOf(activity.region.getCode()) + "; phone:" + phone + "; graphicCode:" + graphicCode);
                        // Confirming sends the region code, phone and typed code through
                        // setPassword. The returned disposable is added to the activity, and
                        // GraphicCodeVerifyCallback handles the answer.
                        activity.addDisposable(activity.registerPresenter.setPassword(String.valueOf(activity.region.getCode()),
                                phone, graphicCode, new GraphicCodeVerifyCallback(GraphicCodeLoginCallback.this, phone)));
                    })
                    .setRefreshListener(new GraphicCodeRefreshListener(GraphicCodeLoginCallback.this))
                    .build();
            activity.verifyCodeWidget.show();
        }else if (code == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject response) {
        activity.hideLoading3();
        activity.onCodeSent(phone);
    }
}
