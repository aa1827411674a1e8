/*
 * Switches view visibility around the profile's enter animation: the avatar and swipe layout
 * appear when it starts, and when it ends the avatar is hidden, the pager is shown and the
 * activity is notified.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class EnterAnimatorListener extends AnimatorListenerAdapter {

    final PersonalInfoActivity activity;

    EnterAnimatorListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mImgAvatar.setVisibility(View.VISIBLE);
        activity.mSwipeLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mImgAvatar.setVisibility(View.GONE);
        activity.mViewPager.setVisibility(View.VISIBLE);
        // Called last, so the activity's follow-up work runs with the pager already visible.
        activity.onEnterAnimationEnd();
    }
}
