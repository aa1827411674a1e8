/*
 * Animator listener that, when a snap animation ends, writes the view's resting spot into
 * DraggableSpinButton's shared lastPosition: x becomes the screen width minus the view width, and
 * y becomes the view's current top.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.animation.Animator;
import android.view.View;

class DraggableLuckSnapListener implements Animator.AnimatorListener {
    final DraggableSpinButton owner;
    final View target;

    DraggableLuckSnapListener(DraggableSpinButton button, View view) {
        this.owner = button;
        this.target = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This is the left coordinate of a view flush with the right screen edge. Example: on a
        // 1080 px wide screen a 120 px wide view stores 960.
        DraggableSpinButton.lastPosition[0] = ScreenUtils.getScreenSize(this.owner.activity).x - this.target.getWidth();
        DraggableSpinButton.lastPosition[1] = this.target.getTop();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
