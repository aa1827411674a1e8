/*
 * Opens PersonalInfoActivity for the user shown in MyFriendsActivity's mViewUser card. It passes
 * the talkId, avatar URL, head view and the whole UserInfo, then turns off the transition
 * animation with zero enter and exit animations.
 */
package com.melnetro.worldtalk.ui.friends;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

class OpenUserInfoClickListener implements View.OnClickListener {
    final MyFriendsActivity activity;
    final UserInfo userInfo;

    OpenUserInfoClickListener(MyFriendsActivity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        View headView = activity.mViewUser.findViewById(R.id.iv_add_friend_user_head);
        // With no avatar URL, the head view is replaced by null so that no view is passed along
        // with the start call.
        if (TextUtils.isEmpty(userInfo.getHeadPortraitWithSize())) {
            headView = null;
        }
        PersonalInfoActivity.start(activity, userInfo.getTalkId(), 0, userInfo.getHeadPortraitWithSize(), headView, userInfo);
        activity.overridePendingTransition(0, 0);
    }
}
