/*
 * Completes the updateUserHead request sent by saveUserInfo. It caches the saved info and
 * publishes a portrait moment only when the presenter recorded a portrait change. It then posts
 * the info on EventBus and notifies an attached view.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.UserInfo;

import app.chat.event.UserInfoWrapper;
import app.net.ApiCallback;
import app.util.AvatarMomentPublisher;
import app.util.AvatarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存用户信息回调
 */
class UpdateUserInfoCallback extends ApiCallback<Void> {
    final EditPersonalInformationPresenter presenter;
    final UserInfo info;

    UpdateUserInfoCallback(EditPersonalInformationPresenter presenter, UserInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        AvatarUtil.cacheUserInfo(info);
        // The flag is set in saveUserInfo when the view reports a portrait edit. Resetting it here
        // keeps a later profile-only save from publishing the moment again.
        if (presenter.headPortraitChanged) {
            AvatarMomentPublisher.publishHeadPortraitMoment();
            presenter.headPortraitChanged = false;
        }
        EventBus.getDefault().post(new UserInfoWrapper(info));
        presenter.ifViewAttached(view -> view.onUserInfoSaved(info));
    }
}
