/*
 * Tears down the profile screen around its exit animation: the swipe layout, option bar, toolbar
 * and extra view are hidden at the start, and at the end the pager is hidden and the activity
 * finishes.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExitAnimatorListener2 extends AnimatorListenerAdapter {

    final PersonalInfoActivity activity;

    ExitAnimatorListener2(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mSwipeLoadLayout.setVisibility(View.GONE);
        activity.mLytOtherUserOptions.setVisibility(View.GONE);
        activity.mFytToolbar.setVisibility(View.GONE);
        activity.extraView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mViewPager.setVisibility(View.GONE);
        activity.finish();
        // Passing 0, 0 sets no window transition, so the finished exit animation is not followed
        // by a second system animation.
        activity.overridePendingTransition(0, 0);
    }
}
