/*
 * Finishes a registration request for LoginPresenter, using the phone and nation code it was
 * created with to build the local user for a new account.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.net.ApiCallback;
import app.util.AvatarUtil;
import app.util.UserBinding;

class RegisterResultCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;

    final String phone;

    final String nationCode;

    RegisterResultCallback(LoginPresenter presenter, String phone, String nationCode) {
        this.presenter = presenter;
        this.phone = phone;
        this.nationCode = nationCode;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        // Loading is hidden first, so every later path runs with it already hidden.
        presenter.view.hideLoading3();

        if (presenter.handleLoginResponse(data)) {
            presenter.view.hideLoading3();
        } else {
            // A response without talkId shows a network error.
            if (data.containsKey("talkId")) {
                AppSettings.markLoggedIn();
                // Status 1 means a new account. The user is built locally from phone, nation code
                // and talkId, bound, and saved with the returned token, and the registration is
                // counted. The checkLoginResult result is not checked on this path.
                if (data.getInteger("status") == 1) { // 新注册用户
                    AvatarUtil.checkLoginResult(data, false);

                    String talkId = data.getString("talkId");
                    UserInfo userInfo = new UserInfo();
                    userInfo.setPhone(phone);
                    userInfo.setNationCode(nationCode);
                    userInfo.setTalkId(talkId);
                    UserBinding.bindThirdPartyUser(userInfo);
                    AppSettings.saveUserInfo(userInfo);
                    AppSettings.saveAccessToken(data.getString("token"));
                    AppCountInfoManage.addRegisterCountNoRepeat();
                } else if (!AvatarUtil.checkLoginResult(data, true)) {
                    presenter.view.showNetworkError();
                    return;
                }
                presenter.view.onLoginSucceed();
            } else {
                presenter.view.hideLoading3();
                presenter.view.showNetworkError();
            }
        }
    }
}
