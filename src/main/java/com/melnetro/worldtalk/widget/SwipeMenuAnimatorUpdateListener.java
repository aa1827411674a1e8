/*
 * Scrolls a SwipeMenuLayout horizontally to each value its animator produces, keeping the vertical
 * scroll at 0.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;

class SwipeMenuAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SwipeMenuLayout menuLayout;

    SwipeMenuAnimatorUpdateListener(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // throws.
        int scrollX = (int) animation.getAnimatedValue();
        menuLayout.scrollTo(scrollX, 0);
    }
}
