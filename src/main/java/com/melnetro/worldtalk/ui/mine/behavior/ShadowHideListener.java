/*
 * Sets the go-top view to GONE once its scale-down animation ends. This lets the zero-scale button
 * stop taking part in layout and touch handling until the show animation starts again.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShadowHideListener extends AnimatorListenerAdapter {
    final PersonalInfoHeadBehavior behavior;

    ShadowHideListener(PersonalInfoHeadBehavior personalInfoHeadBehavior) {
        this.behavior = personalInfoHeadBehavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        behavior.shadowGoTopView.setVisibility(View.GONE);
    }
}
