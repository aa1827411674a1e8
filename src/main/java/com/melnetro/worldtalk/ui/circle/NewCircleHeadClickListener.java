/*
 * Opens the author's profile when a moment's avatar is tapped in NewCircleDetailActivity. It logs
 * the event and copies avatar, name, country and talk id from the MomentInfo into a new UserInfo.
 * PersonalInfoActivity is then started with the talk id, the avatar URL, the activity's ivHead
 * view and that UserInfo.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;
import android.widget.ImageView;

import app.util.EventLogger;
import app.util.ImageUtils;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

class NewCircleHeadClickListener implements View.OnClickListener {

    final NewCircleDetailActivity activity;
    final MomentInfo moment;
    final int position;

    NewCircleHeadClickListener(NewCircleDetailActivity act, MomentInfo m, int pos) {
        this.activity = act;
        this.moment = m;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // A new UserInfo is built on each click, so the profile screen gets values read from the
        // moment at click time.
        UserInfo userInfo = new UserInfo();
        EventLogger.logMomentProfile();
        userInfo.setHeadPortrait(moment.getHeadPortrait());
        userInfo.setName(moment.getName());
        userInfo.setCountry(moment.getCountry());
        userInfo.setTalkId(moment.getTalkId());
        ImageView ivHead = activity.ivHead;
        String talkId = moment.getTalkId();
        String headPortrait = userInfo.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headPortrait, position);
        PersonalInfoActivity.start(activity,
                talkId,
                8,
                headPortrait,
                ivHead, userInfo);
        // Passing 0 for both animation resources turns off the default activity transition.
        activity.overridePendingTransition(0, 0);
    }
}
