/*
 * Defines the login screen's MVP contract: the View callbacks a login screen implements and the
 * abstract Presenter operations that drive it. The Presenter is built around its View through
 * BasePresenter.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface LoginContract {
    interface View extends BaseView {

        void onLoginSucceed();

        /**
         * Gets the BannedInfo to display.
         */
        void showBannedDialog(BannedInfo data);

        void onWarn(String message);

        void onPhoneReceived(String phone);

        void showLoginFailed();
    }

    abstract class Presenter extends BasePresenter<LoginContract.View> {

        public Presenter(LoginContract.View view) {
            super(view);
        }

        /**
         * These abstract methods are package-private, so only presenters in this package can
         * implement them.
         */
        abstract void loginThirdParty(ThirdLoginInfo loginEntity);

        abstract void sendVerifyCode(String phoneNum);

        abstract void loginWithPassword(String phoneNum, String password);

        abstract void loginWithCountryCode(String countryCode, String phoneNum, int operator);

        abstract void registerAccount(String phoneNum, String code, String registerType);

        abstract void loginByCode(String countryCode, String code);

        abstract void checkReview();

        abstract void release();
    }
}
