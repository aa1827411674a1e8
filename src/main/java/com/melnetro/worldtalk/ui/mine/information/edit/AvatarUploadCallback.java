/*
 * Handles the reply to an album-only save, which the presenter starts when the profile itself is
 * not being sent. On success it posts the new avatar list on EventBus. If the first avatar differs
 * from the stored head portrait, it also copies that avatar's URLs onto the app's user, posts that
 * user, and persists it through the presenter. Either way it then reports completion to an
 * attached view. On failure the view gets onSaveFinished with null arguments.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.UserInfo;

import app.chat.event.AvatarListHolder;
import app.net.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class AvatarUploadCallback extends ApiCallback<Void> {
    /**
     * Computed by the presenter by comparing the stored head portrait URL with the first avatar's
     * photoUrl.
     */
    final boolean updateHeadPortrait;
    final UserInfo userInfo;
    final List avatars;
    final EditPersonalInfoAndAvatarPresenter presenter;

    AvatarUploadCallback(EditPersonalInfoAndAvatarPresenter outer, List list, boolean headChanged, UserInfo info) {
        presenter = outer;
        avatars = list;
        updateHeadPortrait = headChanged;
        userInfo = info;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        EventBus.getDefault().post(new AvatarListHolder(avatars));
        if (updateHeadPortrait) {
            UserInfo info = MyApp.getInstance().getUserInfo();
            // Index 0 is always present here, because saveInfoAndAvatars returns before building
            // this callback when the list is empty.
            info.setHeadPortrait(((AvatarInfo) avatars.get(0)).photoUrl);
            info.setHeadPortraitThumb(((AvatarInfo) avatars.get(0)).headPortraitThumb);
            EventBus.getDefault().post(info);
            // saveUserInfo posts the user again after writing it to AppSettings, so subscribers
            // may see this user event twice.
            presenter.saveUserInfo(info);
        }
        presenter.ifViewAttached(view -> {
            view.onSaveFinished(userInfo, avatars);
        });
    }

    @Override
    public void onFailed(int code, String desc) {
        presenter.ifViewAttached(view -> {
            view.onSaveFinished(null, null);
        });
        // A code of 7 or -7 skips ApiCallback's own failure handling; the view has already been
        // told the save ended.
        if (Math.abs(code) != 7) {
            super.onFailed(code, desc);
        }
    }
}
