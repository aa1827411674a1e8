/*
 * Declares the register screen's view callbacks and the presenter requests that drive them;
 * RegisterPresenter issues the requests, and its callback classes call the View methods once a
 * response arrives.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void onLoginSuccess();

        /**
         * Called by GraphicCodeCheckCallback on success, with the values captured when the request
         * was made.
         */
        void onGraphicCodeVerified(String phone, String nationCode);

        /**
         * Read by RegisterPresenter.handleRegisterResult, which passes it to
         * AvatarUtil.saveUserData.
         */
        UserInfo getUserInfo();

        //手机号已经存在
        void onPhoneAlreadyExists(String phone);

        //发送验证码成功
        void onVerifyCodeSent();

        /**
         * Called by NextStepCallback and PhoneNextStepCallback after a successful request.
         */
        void onNextStep();

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void sendRegisterCode(String phone);

        abstract void verifyCode(String phone, String code);

        abstract void registerWithPassword(String phone, String code, String password);

        abstract void loginWithCode(String nationCode, String phone, String code);

        abstract void changePhone(String phone, String code, String password, int type);

        abstract void checkPhone(String phone, String code, int type);

        abstract void checkGraphicCode(String phone, String nationCode, String graphicCode);
    }
}
