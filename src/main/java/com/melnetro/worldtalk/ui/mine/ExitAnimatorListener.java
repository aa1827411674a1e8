/*
 * Runs the close of the profile screen. It hides the page content when the exit animation starts
 * and finishes the activity when the animation ends.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExitAnimatorListener extends AnimatorListenerAdapter {
    final PersonalInfoActivity activity;

    ExitAnimatorListener(PersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mSwipeLoadLayout.setVisibility(View.GONE);
        activity.mLytOtherUserOptions.setVisibility(View.GONE);
        activity.mFytToolbar.setVisibility(View.GONE);
        activity.mViewBottomBar.setVisibility(View.GONE);
        activity.mViewPager.setVisibility(View.GONE); // 隐藏 ViewPager2
        activity.mFytSayHIBottomAll.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hidden again here because code such as ShowPagerRunnable can make the pager visible
        // while the animation runs.
        activity.mViewPager.setVisibility(View.GONE); // 隐藏 ViewPager2
        activity.finish();
        // Called after finish, with zero for both animations, so no default window animation
        // follows the custom exit.
        activity.overridePendingTransition(0, 0);
    }
}
