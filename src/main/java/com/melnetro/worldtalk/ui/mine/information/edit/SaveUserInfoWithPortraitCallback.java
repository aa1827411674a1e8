/*
 * Completes the updateUser request sent by commitUserInfo. On success it caches the info in
 * AvatarUtil, publishes a head-portrait moment, posts the info on EventBus and notifies an
 * attached view. Unlike UpdateUserInfoCallback, it publishes the moment without checking the
 * presenter's headPortraitChanged flag.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.UserInfo;

import app.chat.event.UserInfoWrapper;
import app.net.ApiCallback;
import app.util.AvatarMomentPublisher;
import app.util.AvatarUtil;

import org.greenrobot.eventbus.EventBus;

class SaveUserInfoWithPortraitCallback extends ApiCallback<Void> {
    final EditPersonalInformationPresenter presenter;
    final UserInfo info;

    SaveUserInfoWithPortraitCallback(EditPersonalInformationPresenter presenter, UserInfo userInfo) {
        this.presenter = presenter;
        info = userInfo;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        AvatarUtil.cacheUserInfo(info);
        AvatarMomentPublisher.publishHeadPortraitMoment();
        EventBus.getDefault().post(new UserInfoWrapper(info));
        presenter.ifViewAttached(view -> view.onUserInfoSaved(info));
    }
}
