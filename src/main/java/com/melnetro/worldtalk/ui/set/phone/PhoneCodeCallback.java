/*
 * Handles the reply to the direct SMS code request made by sendSmsCode. It keeps that request's
 * nation code and phone so the graphic code dialog, its submit callback and its refresh listener
 * can reuse them. Both success paths, here and in GraphicCodeSubmitCallback, end in onCodeSent,
 * which starts the countdown.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class PhoneCodeCallback extends ApiCallback<JSONObject> {
    final String nationCode;
    final String phone;
    final ReplacePhoneActivity activity;

    PhoneCodeCallback(ReplacePhoneActivity rpa, String nationCode, String phone) {
        this.activity = rpa;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    public void onFailedWithData(int code, String msg, JSONObject data) {
        activity.hideLoading3();
        // Code 1 asks for a graphic code: the image bytes from the response go into a new dialog
        // stored on the activity, where the nested callbacks find it. Code 151 shows the
        // this_mobile message, and any other code only hides the loading indicator.
        if (code == 1) {
            byte[] graphicCode = data.getBytes("graphicCode");
            activity.graphicCodeDialog = new VerifyCodeDialog.Builder(activity).setCancelable22(true).setMessage(this.activity.getString(R.string.login_enter_graphic_code_plz)).setImage(graphicCode).setPositiveListener(code1 -> {
                RegisterModel codeSender = activity.codeSender;
                // The typed code is sent with the original nation code and phone, and the request
                // is registered with the activity's disposables.
                activity.addDisposable(codeSender.setPassword(nationCode, phone, code1, new GraphicCodeSubmitCallback(this)));
            }).setRefreshListener(new GraphicRefreshClickListener(this)).build();
            activity.graphicCodeDialog.show();
        } else if (code == 151) {
            activity.showMessage2(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        }
    }

    public void onSucceed(JSONObject phone) {
        activity.hideLoading3();
        activity.onCodeSent(phone.getString("nationCode"));
    }
}
