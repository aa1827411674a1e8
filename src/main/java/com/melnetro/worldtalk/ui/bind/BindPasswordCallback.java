/*
 * Receives the server's answer after the bind-account dialog sends a phone and password. On
 * success it updates the cached user with the phone and nation code captured in the constructor,
 * saves the user, posts it on EventBus and finishes the activity. Every failure path calls
 * hideLoading and setEditable(true), so the dialog can be edited and submitted again.
 */
package com.melnetro.worldtalk.ui.bind;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import org.greenrobot.eventbus.EventBus;

import app.chat.event.UserInfoWrapper;
import app.net.ApiCallback;
import app.util.AvatarUtil;
import melnetro.basecode.util.ToastUtil;

/**
 * Result of binding a phone with a password from the reminder dialog. Success stores the phone on
 * the current user and closes the dialog; failure lets the user edit and try again.
 */
class BindPasswordCallback extends ApiCallback<JSONObject> {
    final BindAccountDialogActivity activity;
    final String nationCode;
    final String phone;

    BindPasswordCallback(BindAccountDialogActivity activity, String nationCode, String phone) {
        this.activity = activity;
        this.nationCode = nationCode;
        this.phone = phone;
    }

    @Override
    public void onSucceed(JSONObject data) {
        activity.hideLoading();
        // When no user is cached, only the toast and finish run.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setPhone(phone);
            userInfo.setNationCode(nationCode);
            AvatarUtil.saveUserInfo(userInfo);
            EventBus.getDefault().post(new UserInfoWrapper(userInfo));
        }
        ToastUtil.showShort(R.string.bind_succeed);
        activity.finish();
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.hideLoading();
        // Editing is switched back on before the message is chosen, so every failure leaves the
        // fields usable.
        activity.setEditable(true);
        // Code 114 shows the exists message with the typed phone, and 151 shows its own message.
        // Every other code gets ApiCallback's default failure handling.
        if (code == 114) {
            ToastUtil.showShort(activity.getString(R.string.bind_account_exists, phone));
        } else if (code == 151) {
            ToastUtil.showShort(R.string.this_mobile);
        } else {
            super.onFailed(code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.hideLoading();
        activity.setEditable(true);
    }
}
