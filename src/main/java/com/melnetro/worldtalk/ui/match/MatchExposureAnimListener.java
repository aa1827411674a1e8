/*
 * Drives the exposure animation's UI. When the animator starts, the fragment's exposure progress
 * view becomes visible; when it ends, the heart animation launches from ivExposure and the
 * progress view starts its own animation.
 */
package com.melnetro.worldtalk.ui.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MatchExposureAnimListener extends AnimatorListenerAdapter {
    final MatchFragment fragment;

    MatchExposureAnimListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.fragment.mExposureProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.fragment.mExposureHeartAnimView.animateFrom(this.fragment.ivExposure);
        this.fragment.mExposureProgressView.startAnimation();
    }
}
