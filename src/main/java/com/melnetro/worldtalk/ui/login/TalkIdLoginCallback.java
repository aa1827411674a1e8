/*
 * Handles a login reply keyed by talkId. A reply that checkThirdBoundPhone flags fails quietly
 * through OneKeyLoginHelper. A reply without talkId also shows the failed message. With status 1,
 * the stored user is replaced by a new UserInfo built from talkId, phone and nation code "86", the
 * token is saved, and a registration is counted once before onLoginSucceed. Other statuses reach
 * onLoginSucceed only if AvatarUtil.checkLoginResult accepts the reply.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import app.picture.style.UmengHelper;
import app.util.AvatarUtil;
import app.util.UserBinding;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;


class TalkIdLoginCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;

    TalkIdLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        UmengHelper.trackLoginFailed("登录失败：code：" + code + " message:" + msg);
        OneKeyLoginHelper.onLoginFailed();
    }

    @Override
    public void onSucceed(JSONObject jsonObject) {
        if (presenter.checkThirdBoundPhone(jsonObject)) {
            OneKeyLoginHelper.onLoginFailed();
        } else {
            if (jsonObject.containsKey("talkId")) {
                // The previous user's data is cleared for every reply that has talkId, before the
                // status check, so a rejected non-1 status still leaves it cleared.
                AppSettings.clearUserData();
                if (jsonObject.getInteger("status") == 1) {
                    AvatarUtil.checkLoginResult(jsonObject, false);
                    String talkId = jsonObject.getString("talkId");
                    String phone = jsonObject.getString("phone");
                    UserInfo userInfo = new UserInfo();
                    userInfo.setTalkId(talkId);
                    userInfo.setPhone(phone);
                    userInfo.setNationCode("86");
                    UserBinding.bindThirdPartyUser(userInfo);
                    AppSettings.setUserInfo(userInfo);
                    AppSettings.setToken(jsonObject.getString("token"));
                    AppCountInfoManage.addRegisterCountNoRepeat();
                } else if (!AvatarUtil.checkLoginResult(jsonObject, true)) {
                    OneKeyLoginHelper.onLoginFailed();
                    presenter.view.showLoginFailed();
                    // Returning here skips onLoginSucceed after the failure has been reported.
                    return;
                }
                presenter.view.onLoginSucceed();
            } else {
                OneKeyLoginHelper.onLoginFailed();
                presenter.view.showLoginFailed();
            }
        }
    }

}
