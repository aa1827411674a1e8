package com.melnetro.worldtalk.ui.login;

import com.worldtalk.common.net.HttpCallback;
import com.worldtalk.common.sdk.EventTracker;
import com.worldtalk.common.util.LoginResultUtils;
import com.worldtalk.common.util.OneKeyLoginHelper;
import com.worldtalk.common.util.UserInfoHelper;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import e.b.a.e_2;

class TalkIdLoginCallback extends HttpCallback<e_2> {

    final LoginPresenter presenter;

    TalkIdLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        EventTracker.trackLoginFailed("登录失败：code：" + code + " message:" + msg);
        OneKeyLoginHelper.onLoginFailed();
    }

    @Override
    public void onSucceed(e_2 jsonObject) {
        if (presenter.checkThirdBoundPhone(jsonObject)) {
            OneKeyLoginHelper.onLoginFailed();
        } else {
            if (jsonObject.containsKey("talkId")) {
                AppSettings.clearUserData();
                if (jsonObject.r("status") == 1) {
                    LoginResultUtils.handleLoginResult(jsonObject, false);
                    String talkId = jsonObject.z("talkId");
                    String phone = jsonObject.z("phone");
                    UserInfo userInfo = new UserInfo();
                    userInfo.setTalkId(talkId);
                    userInfo.setPhone(phone);
                    userInfo.setNationCode("86");
                    UserInfoHelper.onLogin(userInfo);
                    AppSettings.setUserInfo(userInfo);
                    AppSettings.setToken(jsonObject.z("token"));
                    AppCountInfoManage.addRegisterCountNoRepeat();
                } else {
                    LoginResultUtils.handleLoginResult(jsonObject, true);
                }
                presenter.view.onLoginSucceed();
            } else {
                OneKeyLoginHelper.onLoginFailed();
                presenter.view.showLoginFailed();
            }
        }
    }

}
