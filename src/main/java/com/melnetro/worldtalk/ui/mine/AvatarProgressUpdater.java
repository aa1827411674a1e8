/*
 * Applies each animated value to the avatar view's corner radius, the same way AvatarAlphaUpdater
 * does.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.ValueAnimator;

class AvatarProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    final PersonalInfoActivity activity;

    AvatarProgressUpdater(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws.
        int cornerRadius = (int) animation.getAnimatedValue();
        activity.mImgAvatar.updateCornerRadius(cornerRadius);
    }
}
