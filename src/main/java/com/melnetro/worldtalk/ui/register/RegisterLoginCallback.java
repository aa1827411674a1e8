/*
 * Handles the reply to the presenter's code login. It hides loading, and when the reply holds a
 * talkId it saves the login data; on status 1 it also stores a new UserInfo and the token, then
 * tells the view login succeeded. A reply without a talkId is shown as a network error.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.net.ApiCallback;
import app.util.AvatarUtil;
import app.util.UserBinding;

class RegisterLoginCallback extends ApiCallback<JSONObject> {

    final RegisterPresenter presenter;
    final String phone;
    final String nationCode;

    RegisterLoginCallback(RegisterPresenter presenter, String phone, String nationCode) {
        this.presenter = presenter;
        this.phone = phone;
        this.nationCode = nationCode;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject json) {
        presenter.view.hideLoading3();
        if (json.containsKey("talkId")) {
            //保存用户信息
            if (json.getInteger("status").intValue() == 1) {
                AvatarUtil.saveLoginData(json, false);
                String talkId = json.getString("talkId");
                UserInfo userInfo = new UserInfo();
                userInfo.setPhone(phone);
                userInfo.setNationCode(nationCode);
                userInfo.setTalkId(talkId);
                UserBinding.bindThirdPartyUser(userInfo);
                AppSettings.setUserInfo(userInfo);
                AppSettings.setToken(json.getString("token"));
                AppCountInfoManage.addRegisterCountNoRepeat();
            } else {
                // Any status other than 1 saves the login data with the flag set to true and
                // stores no UserInfo or token here.
                AvatarUtil.saveLoginData(json, true);
            }
            presenter.view.onLoginSuccess();
        } else {
            presenter.view.hideLoading3();
            presenter.view.showNetworkError();
        }
    }
}
