/*
 * Handles the reply to a send-code request made with a nation code and phone number. A success
 * hides loading and reports the returned nationCode. A failure with code 1 carries a graphic code
 * image, which opens a verify dialog whose confirm button resubmits the request with the typed
 * code through GraphicCodeRetryCallback.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.Logger;

class SendCodeCallback extends ApiCallback<JSONObject> {

    final ForgetOneActivity activity;
    final String nationCode;
    final String phone;

    SendCodeCallback(ForgetOneActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        activity.hideLoading3();
        // On code 1 the reply's graphicCode bytes are shown in a cancelable dialog stored in
        // activity.verifyPanel; GraphicCodeRetryCallback later swaps that image or dismisses the
        // dialog.
        if (code == 1) {
            Logger.log("验证码："+ MyApp.getInstance().getGson().toJson(data));
            byte[] image = data.getBytes("graphicCode");
            activity.verifyPanel = new VerifyCodeDialog.Builder(activity)
                    .setCancelable(true)
                    .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                    .setImage(image)
                    .setPositiveListener(graphicCode -> {
                        Logger.log("校验：" + "nationCode:" + nationCode + "; phone:" + phone + "; graphicCode:" + graphicCode);
                        // The confirm button resends the saved nationCode and phone with the typed
                        // code via registerModel.setPassword, and the returned disposable is
                        // handed to the activity's addDisposable.
                        activity.addDisposable(activity.registerModel.setPassword(nationCode, phone, graphicCode, new GraphicCodeRetryCallback(this)));
                    })
                    .setRefreshListener(new ForgetTwoAltRefreshListener(this))
                    .build();
            activity.verifyPanel.show();

        } else if (code == 151) {
            // Code 151 shows the this_mobile message. Any other failure code only hides the
            // loading indicator.
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        activity.hideLoading3();
        activity.onCodeSent(data.getString("nationCode"));
    }

}
