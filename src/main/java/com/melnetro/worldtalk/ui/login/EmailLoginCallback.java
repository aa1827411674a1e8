/*
 * Handles the response to a login request from EmalLoginUmengActivity, keeping the phone and
 * nation code that were submitted. Both success and failure first hide loading through
 * hideLoading3. A response that contains talkId counts as a login: status 1 builds and stores a
 * new user before handing off, and any other status goes straight to AvatarUtil.handleLoginResult
 * with true. Both cases then call onLoginSucceed. A response without talkId is reported as a
 * network error.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.net.ApiCallback;
import app.util.AvatarUtil;
import app.util.UserBinding;

class EmailLoginCallback extends ApiCallback<JSONObject> {
    final EmalLoginUmengActivity activity;
    final String phone;
    final String nationCode;
    EmailLoginCallback(EmalLoginUmengActivity activity, String phone, String nationCode) {
        this.activity = activity;
        this.phone = phone;
        this.nationCode = nationCode;
    }

    @Override
    public void onFailed(int what, String exception) {
        super.onFailed(what, exception);
        activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject response) {
        activity.hideLoading3();
        if (response.containsKey("talkId")) {
            if (response.getInteger("status") == 1) {//未注册用户
                AvatarUtil.handleLoginResult(response, false);
                String talkId = response.getString("talkId");
                UserInfo userInfo = new UserInfo();
                userInfo.setPhone(phone);
                userInfo.setNationCode(nationCode);
                userInfo.setTalkId(talkId);
                // The new UserInfo is bound first and then saved in AppSettings, together with the
                // token from the same response.
                UserBinding.bindThirdPartyUser(userInfo);
                AppSettings.setUserInfo(userInfo);
                AppSettings.setAccessToken(response.getString("token"));
                AppCountInfoManage.addRegisterCountNoRepeat();
            }else{
                AvatarUtil.handleLoginResult(response,true);
            }
            activity.onLoginSucceed();
        }else{
            activity.hideLoading3();
            activity.showNetworkError();
        }
    }
}
