/*
 * Finishes hiding the exposure icon once its animator ends: ivExposure is taken out of layout, and
 * its alpha goes back to 1.0 so that it shows fully opaque when made visible again.
 */
package com.melnetro.worldtalk.ui.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MatchExposureHideListener extends AnimatorListenerAdapter {
    final MatchFragment fragment;

    MatchExposureHideListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.fragment.ivExposure.setVisibility(View.GONE);
        this.fragment.ivExposure.setAlpha(1.0F);
    }
}
