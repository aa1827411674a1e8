package com.melnetro.worldtalk.ui.chat.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the viewer, without a window animation, once the exit animation back to the thumbnail
 * has ended.
 */
class EmotionExitEndListener extends AnimatorListenerAdapter {
    final ImageEmotionViewActivity activity;

    EmotionExitEndListener(ImageEmotionViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
