/*
 * Hides the shadow image once its fade to alpha 0 ends, so the invisible view leaves the layout.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShadowFadeOutListener extends AnimatorListenerAdapter {

    final ExposureActivity activity;


    ShadowFadeOutListener(ExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mImgShadow.setVisibility(View.GONE);
    }
}
