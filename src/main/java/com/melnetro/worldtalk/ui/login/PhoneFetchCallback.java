package com.melnetro.worldtalk.ui.login;

import android.text.TextUtils;

import com.worldtalk.common.net.HttpCallback;
import com.worldtalk.common.util.OneKeyLoginHelper;

import e.b.a.e_2;

class PhoneFetchCallback extends HttpCallback<e_2> {

    final LoginPresenter presenter;

    PhoneFetchCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        OneKeyLoginHelper.onLoginFailed();
    }

    @Override
    public void onSucceed(e_2 data) {
        try {
            e_2 jiguang = data.t("jiguang");
            String phoneNumber = "";
            if (jiguang != null) {
                phoneNumber = jiguang.z("phone");
                presenter.view.onPhoneReceived(phoneNumber);
            }
            if (TextUtils.isEmpty(phoneNumber)) {
                OneKeyLoginHelper.onLoginFailed();
            }
        } catch (Exception e) {
            OneKeyLoginHelper.onLoginFailed();
        }
    }
}
