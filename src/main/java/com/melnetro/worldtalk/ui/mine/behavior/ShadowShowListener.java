/*
 * Makes the go-top view VISIBLE as soon as its scale-up animation starts, so the growth is drawn
 * from zero. Its two-argument end callback only forwards to the one-argument base end.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShadowShowListener extends AnimatorListenerAdapter {
    final PersonalInfoHeadBehavior behavior;

    ShadowShowListener(PersonalInfoHeadBehavior personalInfoHeadBehavior) {
        this.behavior = personalInfoHeadBehavior;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        behavior.shadowGoTopView.setVisibility(View.VISIBLE);

    }
}
