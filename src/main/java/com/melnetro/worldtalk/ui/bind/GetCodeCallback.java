/*
 * Handles the reply to a code request for a phone on the bind screen. A failure with code 1 opens
 * a graphic-code dialog built from the image bytes in the reply. Submitting that dialog calls
 * setPassword with a GraphicCodeSubmitCallback, and its refresh button goes through
 * GraphicCodeRefreshListener. Both reach back through this object's activity and phone fields.
 */
package com.melnetro.worldtalk.ui.bind;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import melnetro.basecode.util.Logger;

class GetCodeCallback extends ApiCallback<JSONObject> {
    final BindActivity activity;
    final String phone;

    GetCodeCallback(BindActivity bindActivity, String phone) {
        activity = bindActivity;
        this.phone = phone;
    }

    @Override
    public void onFailedWithData(int code, String msg, JSONObject data) {
        activity.hideLoading3();
        if (code == 114) {
            activity.showPhoneExists(phone);
        }
        // Code 114 and code 1 are tested separately rather than with else-if. The 151 branch below
        // belongs to the code-1 test.
        if (code == 1) {
            Logger.log("验证码：" + MyApp.getInstance().getGson().toJson(data));
            byte[] img = data.getBytes("graphicCode");
            // The dialog is stored on the activity so that the submit and refresh callbacks can
            // later update its image or dismiss it.
            activity.verifyView = new VerifyCodeDialog.Builder(activity)
                    .setCancelable22(true)
                    .setMessage(activity.getString(R.string.login_enter_graphic_code_plz))
                    .setImage(img)
                    .setPositiveListener(new VerifyCodeDialog.OnPositiveClick() {
                        @Override
                        public void onPositive(String code) {
                            Logger.log("校验：nationCode:" + String.valueOf(activity.region.getCode()) + "; phone:" + phone + "; graphicCode:" + code);
                            activity.addDisposable(activity.registerApi.setPassword(String.valueOf(activity.region.getCode()), phone, code, new GraphicCodeSubmitCallback(GetCodeCallback.this)));
                        }
                    }).setRefreshListener(new GraphicCodeRefreshListener(this)).build();
            //显示验证码
            activity.verifyView.show();
        } else if (code == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        // This handles failures that carry no data. Code 151 shows the notice and ends loading,
        // code 114 is ignored here, and other codes use the base handler.
        if (code == 151) {
            activity.showMessage(activity.getString(R.string.this_mobile));
            activity.hideLoading3();
        } else if (code != 114) {
            super.onFailed(code, msg);
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        activity.hideLoading3();
        activity.onBindSuccess();
    }
}
