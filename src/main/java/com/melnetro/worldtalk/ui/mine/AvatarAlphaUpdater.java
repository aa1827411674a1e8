/*
 * Feeds each frame of a value animation into the avatar view's corner radius.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.ValueAnimator;

class AvatarAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final PersonalInfoActivity activity;

    AvatarAlphaUpdater(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws.
        int cornerRadius = (int) animation.getAnimatedValue();
        activity.mImgAvatar.updateCornerRadius(cornerRadius);
    }
}
