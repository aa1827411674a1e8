/*
 * End listener for DraggableSvgaButton's right-edge snap animation. It records the snapped left
 * and top in the shared lastPosition, which the next attach turns into margins, and then moves the
 * translation into the layout.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.animation.Animator;
import android.view.View;

class DraggableSvgaSnapListener implements Animator.AnimatorListener {
    final DraggableSvgaButton owner;
    final View target;

    DraggableSvgaSnapListener(DraggableSvgaButton button, View view) {
        this.owner = button;
        this.target = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The stored x is the screen width minus the view width, where a right-flush view's left
        // edge sits. Example: 1080 - 120 = 960. The top is kept as is because the snap is
        // horizontal.
        DraggableSvgaButton.lastPosition[0] = ScreenUtils.getScreenSize(this.owner.activity).x - this.target.getWidth();
        DraggableSvgaButton.lastPosition[1] = this.target.getTop();
        // The snap's translation moves into the layout, so the next drag and snap start from
        // where the view shows.
        this.target.offsetLeftAndRight((int) this.target.getTranslationX());
        this.target.setTranslationX(0F);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
