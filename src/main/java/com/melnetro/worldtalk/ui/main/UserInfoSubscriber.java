/*
 * Sends the user inside a successful reply to the attached view's showUserInfo. Failures are
 * dropped without the base ApiCallback failure handling, so the view keeps what it last showed.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;

import app.net.ApiCallback;

class UserInfoSubscriber extends ApiCallback<UserInfoWrapResultInfo> {

    final MainPresenter presenter;

    UserInfoSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(v -> v.showUserInfo(data.user));
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
    }
}
