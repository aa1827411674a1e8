/*
 * Handles the server reply to a third-party login. If AvatarUtil.checkLoginResult accepts it,
 * status 1 binds the current user, counts a registration once, and records an authorisation for
 * the platform in info. Any other status records a click instead. Both cases then call
 * onLoginSucceed. A rejected reply hides the loading indicator and, unless checkThirdBoundPhone
 * returns true, shows the failed message.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import app.util.AvatarUtil;
import app.util.UserBinding;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;


import melnetro.basecode.util.Logger;

class ThirdLoginCallback extends ApiCallback<JSONObject> {

    final LoginPresenter presenter;
    /**
     * Supplies the platform string for both switches; a null platform would make the string switch
     * throw NullPointerException.
     */
    final ThirdLoginInfo info;

    ThirdLoginCallback(LoginPresenter presenter, ThirdLoginInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        Logger.logTag(LoginPresenter.TAG, "ThirdLogin Err Code:" + code + " Msg:" + msg);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject jsonObject) {
        if (AvatarUtil.checkLoginResult(jsonObject, true)) {
            // a newly registered account counts as an authorisation, an existing one as a click
            if (jsonObject.getIntValue("status") == 1) {
                // No new UserInfo is built here, unlike TalkIdLoginCallback; the user already held
                // by MyApp is the one bound.
                UserBinding.bindThirdPartyUser(MyApp.getInstance().getUserInfo());
                AppCountInfoManage.addRegisterCountNoRepeat();
                // Platform names are matched exactly. For example "google" with status 1 calls
                // addGoogleLoginInAuthCount and onGoogleLoginAuth, while another status calls
                // addGoogleLoginInClickCount and onGoogleLoginClick. An unlisted platform records
                // nothing beyond the registration count.
                switch (info.getPlatform()) {
                    case "qq":
                        AppCountInfoManage.addQQLoginInAuthCount();
                        AnalyticsEvents.onQQLoginAuth();
                        break;
                    case "weixin":
                        AppCountInfoManage.addWeChatLoginInAuthCount();
                        AnalyticsEvents.onWeChatLoginAuth();
                        break;
                    case "weibo":
                        AppCountInfoManage.addWeiboLoginInAuthCount();
                        AnalyticsEvents.onWeiboLoginAuth();
                        break;
                    case "facebook":
                        AppCountInfoManage.addFaceBookLoginInAuthCount();
                        AnalyticsEvents.onFacebookLoginAuth();
                        break;
                    // "twitter" updates only the local counter with no analytics event, while
                    // "huawei" and "xiaomi" only send an analytics event with no local counter;
                    // the click switch below follows the same pattern.
                    case "twitter":
                        AppCountInfoManage.addTwitterLoginInAuthCount();
                        break;
                    case "google":
                        AppCountInfoManage.addGoogleLoginInAuthCount();
                        AnalyticsEvents.onGoogleLoginAuth();
                        break;
                    case "huawei":
                        AnalyticsEvents.onHuaweiLoginAuth();
                        break;
                    case "xiaomi":
                        AnalyticsEvents.onXiaomiLoginAuth();
                        break;
                    default:
                        break;
                }
            } else {
                switch (info.getPlatform()) {
                    case "qq":
                        AppCountInfoManage.addQQLoginInClickCount();
                        AnalyticsEvents.onQQLoginClick();
                        break;
                    case "weixin":
                        AppCountInfoManage.addWeChatLoginInClickCount();
                        AnalyticsEvents.onWeChatLoginClick();
                        break;
                    case "weibo":
                        AppCountInfoManage.addWeiboLoginInClickCount();
                        AnalyticsEvents.onWeiboLoginClick();
                        break;
                    case "facebook":
                        AppCountInfoManage.addFaceBookLoginInClickCount();
                        AnalyticsEvents.onFacebookLoginClick();
                        break;
                    case "twitter":
                        AppCountInfoManage.addTwitterLoginInClickCount();
                        break;
                    case "google":
                        AppCountInfoManage.addGoogleLoginInClickCount();
                        AnalyticsEvents.onGoogleLoginClick();
                        break;
                    case "huawei":
                        AnalyticsEvents.onHuaweiLoginClick();
                        break;
                    case "xiaomi":
                        AnalyticsEvents.onXiaomiLoginClick();
                        break;
                    default:
                        break;
                }
            }
            // Reached for every accepted reply, whatever the status or platform.
            presenter.view.onLoginSucceed();
        } else if (presenter.checkThirdBoundPhone(jsonObject)) {
            presenter.view.hideLoading3();
        } else {
            presenter.view.hideLoading3();
            presenter.view.showLoginFailed();
        }
    }

}
