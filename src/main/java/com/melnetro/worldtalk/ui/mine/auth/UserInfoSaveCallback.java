/*
 * Handles the profile-update response. Once the server accepts the update, it stores the submitted
 * UserInfo locally, starts a profile sync, posts the change on the EventBus and finally tells the
 * attached view.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import com.melnetro.worldtalk.data.UserInfo;

import app.chat.event.UserInfoWrapper;
import app.net.ApiCallback;
import app.apollo.LoginInfoSync;
import com.melnetro.worldtalk.app.AppSettings;

import org.greenrobot.eventbus.EventBus;

class UserInfoSaveCallback extends ApiCallback<Void> {
    final FaceAuthPresenter presenter;
    final UserInfo userInfo;

    UserInfoSaveCallback(FaceAuthPresenter presenter, UserInfo userInfo) {
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onSucceed(Void aVoid) {
        super.onSucceed(aVoid);
        // The saved object is the one sent in the request, not anything returned, because the
        // response body is Void.
        AppSettings.saveUserInfo(userInfo);
        new LoginInfoSync().syncProfile();
        // Subscribers of the user-info-changed event get the changed user in its wrapper.
        EventBus.getDefault().post(new UserInfoWrapper(userInfo));
        presenter.ifViewAttached(view -> view.onUserInfoUpdated(userInfo));
    }
}
