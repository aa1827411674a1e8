/*
 * Defines both sides of the second recovery step: the view exposes the navigation, verification
 * and code-sent hooks that the presenter and the helper callbacks call back into, while the
 * presenter declares the login, email and code-submission requests against that view.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.LoginInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface ForgetTwoContract {

    interface View extends BaseView {

        void openForgetPage();

        void onVerifyFinished();

        void onCodeSent(String account);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }


        abstract void requestLoginCode(LoginInfo loginInfo);

        abstract void	requestEmailCode(String email);
        abstract void	submitEmailCodeWithGraphic(String email, String graphicCode);
        abstract void submitPhoneCodeWithGraphic(String nationCode, String phone, String graphicCode);
    }
}
