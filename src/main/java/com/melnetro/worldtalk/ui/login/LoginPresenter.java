/*
 * Presenter behind the login screens. Each action shows a loading indicator, sends the request
 * through LoginApi with a callback object that holds this presenter, and registers the returned
 * disposable through addDisposable. Package-visible helpers such as isBanned are used by callbacks
 * like ReviewResultCallback to choose between the ban dialog and view.onLoginSucceed. Results
 * reach the screen only through the inherited view field.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.data.UserInfo;

import app.util.DateFormatter;
import app.util.ProgressDialogHelper;

public class LoginPresenter extends LoginContract.Presenter {

    static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * One LoginApi per presenter; every request method goes through it.
     */
    private LoginApi repository = new LoginApi();

    /**
     * Static, so a single count is shared by all presenter instances; getLoginAttempts reads it.
     */
    static int loginAttempts = 0;

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    void release() {
    }

    @Override
    void loginByCode(String talkId,String token) {
        ProgressDialogHelper.showProgress();
        // The arguments are passed in swapped order: token first, then talkId.
        addDisposable(repository.loginWithTokenAndPhone(token,talkId, new TalkIdLoginCallback(this)));
    }

    /**
     * 查看自己的用户审核情况
     */
    @Override
    void checkReview() {
        UserInfo user = MyApp.getInstance().getUserInfo();
        // Without a cached user there is nothing to check, so it returns before showing any
        // progress.
        if (user == null) {
            return;
        }
        ProgressDialogHelper.showProgress();
        // Sends the cached user's talkId and country; ReviewResultCallback dismisses the progress
        // on failure or ban.
        addDisposable(repository.fetchReviewResult(user.getTalkId(), user.getCountry(),new ReviewResultCallback(this)));
    }

    /**
     * 判断用户是不是被禁用
     * @param reviewResultInfo 用户审核信息
     * @return true 被禁用、false 未被禁用
     */
    boolean isBanned(ReviewResultInfo reviewResultInfo) {
        // All three conditions must hold. For example, status 9 with banned null gives false,
        // status 99 with banned set gives true, and any other status gives false.
        return reviewResultInfo != null
                && reviewResultInfo.banned != null
                && (reviewResultInfo.status == 9 || reviewResultInfo.status == 99);
    }

    /**
     * 普通登录
     *
     * @param phone    手机号或邮箱
     * @param password 密码
     * @see #loginThirdParty(ThirdLoginInfo) 第三方登录
     */
    @Override
    void loginWithPassword(String phone, String password) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPassword(password);
        if (DateFormatter.isPhone(phone)) {
            loginInfo.setPhone(phone);
        } else {
            loginInfo.setEmail(phone);
        }
        // The device IMEI from MyApp is sent with both password and third-party logins.
        loginInfo.setImei(MyApp.getInstance().getImei());
        view.showLoading3();
        addDisposable(repository.loginWithPassword(loginInfo, new LoginResultCallback(this)));
    }

    @Override
    void registerAccount(String registerCountryCode, String phone, String code) {
        // Unlike the other requests, no loading indicator is shown before this one; the callback
        // also receives the phone and the country code.
        addDisposable(repository.loginWithCodeRequest(registerCountryCode, phone, code, new RegisterResultCallback(this, phone, registerCountryCode)));
    }

    @Override
    public void loginThirdParty(ThirdLoginInfo thirdLoginInfo) {
        view.showLoading3();
        // The IMEI is written into the caller's own ThirdLoginInfo object, which the callback also
        // receives.
        thirdLoginInfo.setImei(MyApp.getInstance().getImei());
        addDisposable(repository.loginWithThirdParty(thirdLoginInfo, new ThirdLoginCallback(this, thirdLoginInfo)));
    }

    @Override
    public void loginWithCountryCode(String phone, String password, int type) {
        view.showLoading3();
        addDisposable(repository.registerUser(phone, password, type, new LoginStatusCallback(this)));
    }

    @Override
    void sendVerifyCode(String phone) {
        ProgressDialogHelper.showProgress();
        // Requests the phone's account status through fetchAccountStatus; PhoneFetchCallback
        // handles the reply.
        addDisposable(repository.fetchAccountStatus(phone, new PhoneFetchCallback(this)));
}

    boolean handleLoginResponse(JSONObject result) {
        BannedInfo bannedInfo = result.getObject("banned", BannedInfo.class);
        String talkId = result.getString("talkId");
        // The talkId is stored through setAccessToken before the ban check, so it is stored even
        // when the reply carries a ban.
        MyApp.getInstance().setAccessToken(talkId);
        // Returns true when the ban dialog was shown, so the caller stops there.
        if (bannedInfo != null) {
            view.showBannedDialog(bannedInfo);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Login replies of the one-key and third-party logins can carry "banned" instead of a usable
     * account. Returns true when the ban dialog was shown, so the caller stops there.
     */
    boolean checkThirdBoundPhone(JSONObject result) {
        // Unlike handleLoginResponse, this stores nothing and only checks for a ban.
        BannedInfo bannedInfo = result.getObject("banned", BannedInfo.class);
        if (bannedInfo != null) {
            view.showBannedDialog(bannedInfo);
            return true;
        }
        return false;
    }

    public static int getLoginAttempts() {
        return loginAttempts;
    }
}
