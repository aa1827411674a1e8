/*
 * Completes a profile-only save. On success it restores the inviter talk id that the presenter
 * blanked before sending, then persists and broadcasts the user through the presenter. Finally it
 * tells an attached view that the save finished. Failures use ApiCallback's own handling, so the
 * view receives no call.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.UserInfo;

import app.net.ApiCallback;

import java.util.List;

class InviterSaveCallback extends ApiCallback<Void> {
    /**
     * Passed through to onSaveFinished; on this path it is null or empty.
     */
    final List avatars;
    final EditPersonalInfoAndAvatarPresenter presenter;
    final UserInfo userInfo;
    final String inviterTalkId;

    InviterSaveCallback(EditPersonalInfoAndAvatarPresenter outer, UserInfo info, String talkId, List list) {
        presenter = outer;
        userInfo = info;
        inviterTalkId = talkId;
        avatars = list;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        userInfo.setInviterTalkId(inviterTalkId);
        presenter.saveUserInfo(userInfo);
        presenter.ifViewAttached(view -> view.onSaveFinished(userInfo, avatars));
    }
}
