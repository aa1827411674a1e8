/*
 * Pairs a login view with an abstract presenter that BasePresenter binds to it; the view is told
 * when login succeeds and supplies its UserInfo.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void onLoginSuccess();

        UserInfo getUserInfo();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void login(LoginInfo info);

    }
}
