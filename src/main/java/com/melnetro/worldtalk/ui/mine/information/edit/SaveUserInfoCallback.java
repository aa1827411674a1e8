/*
 * Completes EditPersonalInformationPresenter.updateHeadPortraitInfo. After the base handling, it
 * caches the saved info in AvatarUtil, posts it on EventBus as a UserInfoWrapper and tells an
 * attached view it was saved. Failures go through the base ApiCallback only.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.UserInfo;

import app.chat.event.UserInfoWrapper;
import app.net.ApiCallback;
import app.util.AvatarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新成功
 */
class SaveUserInfoCallback extends ApiCallback<Void> {
    final EditPersonalInformationPresenter presenter;
    final UserInfo info;

    SaveUserInfoCallback(EditPersonalInformationPresenter presenter, UserInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        AvatarUtil.cacheUserInfo(info);
        EventBus.getDefault().post(new UserInfoWrapper(info));
        presenter.ifViewAttached(view -> view.onUserInfoSaved(info));
    }
}
