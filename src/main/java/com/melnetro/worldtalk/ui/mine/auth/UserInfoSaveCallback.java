package com.melnetro.worldtalk.ui.mine.auth;

import com.melnetro.worldtalk.data.UserInfo;

import shared.app.core.event.UserInfoChangedEvent;
import app.net.ApiCallback;
import shared.app.core.util.UserInfoStore;
import shared.app.core.util.UserInfoSync;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the success path is handled here, so the local copy and listeners change only after the
 * server accepts the update.
 */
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
        // Saved before the event is posted, so anything reacting to the event that reads the store
        // already gets the new values.
        UserInfoStore.save(userInfo);
        UserInfoSync.sync();
        EventBus.getDefault().post(new UserInfoChangedEvent(userInfo));
        presenter.ifViewAttached(view -> view.onUserInfoUpdated(userInfo));
    }
}
