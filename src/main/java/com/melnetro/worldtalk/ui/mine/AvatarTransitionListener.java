/*
 * Drives the content layer during a transition. It fades the swipe layout in as the transition
 * starts and slides it into place when the transition ends.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.transition.Transition;
import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

class AvatarTransitionListener implements Transition.TransitionListener {
    final PersonalInfoActivity activity;

    AvatarTransitionListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        activity.mViewBG.setBackgroundColor(Color.TRANSPARENT);
        // The alpha goes from 0 to 1 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.mSwipeLoadLayout, View.ALPHA, 0, 1);
        animator.setDuration(300);
        animator.start();
        // Posted to the avatar view, so the runnable runs on the UI thread after this callback
        // returns, not inside it.
        activity.mImgAvatar.post(new TranslationRestoreRunnable(this));
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The screen width in pixels is the starting vertical offset. On a 1080-pixel-wide screen
        // the layout starts 1080 pixels down and moves to mAvatarTranslationY over 100 ms.
        int screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.mSwipeLoadLayout, View.TRANSLATION_Y, screenWidth, activity.mAvatarTranslationY);
        animator.setDuration(100);
        animator.start();
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
