/*
 * Animation listener for PushSplashActivity. On start it records the start time on the activity.
 * On end it starts the countdown only when no skip was requested and no open ad is pending.
 */
package com.melnetro.worldtalk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PushSplashAnimatorListener extends AnimatorListenerAdapter {
    final PushSplashActivity activity;

    PushSplashAnimatorListener(PushSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!activity.skipRequested && !activity.openAdPending) {
            activity.startCountDown();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.startTime = System.currentTimeMillis();
    }
}
