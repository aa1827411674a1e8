/*
 * Hides the avatar image while the show animation runs. When it ends, it reveals the avatar and
 * the pager and tells the activity the avatar is shown.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AvatarShowAnimatorListener extends AnimatorListenerAdapter {
    final PersonalInfoActivity activity;

    AvatarShowAnimatorListener(PersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mImgAvatar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mImgAvatar.setVisibility(View.VISIBLE);
        activity.mViewPager.setVisibility(View.VISIBLE);
        // The bottom bar is shown only when isSayHi is false.
        if (!activity.isSayHi) {
            activity.mFytSayHIBottomAll.setVisibility(View.VISIBLE);
        }
        // Called last, after all the views above are visible.
        activity.onAvatarShown();
    }
}
