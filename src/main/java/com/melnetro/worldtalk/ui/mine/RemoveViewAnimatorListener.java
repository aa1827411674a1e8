/*
 * Removes a temporary image from its frame layout when the animation ends, so the animated view
 * does not stay in the layout; the activity reference is stored but never used.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

class RemoveViewAnimatorListener extends AnimatorListenerAdapter {

    final PersonalInfoActivity activity;

    final FrameLayout layout;

    final ImageView image;

    RemoveViewAnimatorListener(PersonalInfoActivity activity, FrameLayout layout, ImageView image) {
        this.activity = activity;
        this.layout = layout;
        this.image = image;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.removeView(image);
    }

}
