/*
 * MVP contract for the user info screen: the view shows the loaded user, error, not-found and
 * other messages and controls its loading state. IUserInfo requests loading by user id and a
 * loading flag.
 */
package com.melnetro.worldtalk.ui.mine.userinfo;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.LoadableView;

public interface UserInfoContract {

    interface UserInfoView extends LoadableView {
        void showUserInfo(UserInfo userInfo);

        void showErrorToast(String errorMsg);

        void showNotFound(String errorMsg);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();
    }


    interface  IUserInfo {
        void loadUserInfo(String uid,boolean isLoading);
    }
}
