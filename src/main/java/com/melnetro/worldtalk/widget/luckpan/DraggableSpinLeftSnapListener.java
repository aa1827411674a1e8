package com.melnetro.worldtalk.widget.luckpan;

import android.animation.Animator;
import android.view.View;

/**
 * Records where the view rests after the left-edge snap: x 0, the view's top as y.
 */
class DraggableSpinLeftSnapListener implements Animator.AnimatorListener {
    final DraggableSpinButton owner;
    final View target;

    DraggableSpinLeftSnapListener(DraggableSpinButton button, View view) {
        this.owner = button;
        this.target = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        DraggableSpinButton.lastPosition[0] = 0;
        DraggableSpinButton.lastPosition[1] = this.target.getTop();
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
