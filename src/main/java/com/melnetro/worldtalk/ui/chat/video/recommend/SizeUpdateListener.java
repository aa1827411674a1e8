/*
 * Resizes the avatar on each animation frame, setting both its width and its height to the
 * animator's current integer value so it stays square.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.animation.ValueAnimator;

class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnchorRecommendActivity activity;

    SizeUpdateListener(AnchorRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, an animated value of 84 makes the avatar 84 by 84 pixels.
        activity.ivVideoCallHead.getLayoutParams().width = (int) animation.getAnimatedValue();
        activity.ivVideoCallHead.getLayoutParams().height = (int) animation.getAnimatedValue();
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // size take effect.
        activity.ivVideoCallHead.requestLayout();
    }
}
