/*
 * Makes the list fragment's topView visible once an animation ends. onAnimationStart only calls
 * the adapter's default, so nothing changes when the animation starts.
 */
package com.melnetro.worldtalk.ui.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TopViewAnimatorListener extends AnimatorListenerAdapter {

    final CircleListFragment fragment;

    TopViewAnimatorListener(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Visibility is set only at the end, so topView keeps its earlier visibility while the
        // animation runs.
        fragment.topView.setVisibility(View.VISIBLE);
    }
}
