package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

/**
 * Click handler that opens the personal info screen for the given user, passing its talk id and
 * the UserInfo object.
 */
class ProfileClickListener implements View.OnClickListener {

    final AddFriendActivity activity;
    final UserInfo info;

    ProfileClickListener(AddFriendActivity addFriendActivity, UserInfo userInfo) {
        this.activity = addFriendActivity;
        this.info = userInfo;
    }

    @Override
    public void onClick(View v) {
        // The screen receives the UserInfo that was captured when the listener was created, not
        // data loaded at click time.
        PersonalInfoActivity.start(activity, info.getTalkId(), 0, "", null, info);
    }
}
