/*
 * Marks a SwipeMenuLayout as opened when its animation finishes and then tells its state listener;
 * a cancelled run changes nothing.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeMenuAnimatorListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout menuLayout;
    private boolean cancelled;

    SwipeMenuAnimatorListener(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is cleared on each start because one listener instance can serve several runs.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator still receives onAnimationEnd, so this check keeps a cancelled run
        // from reporting an open menu.
        if (cancelled) {
            return;
        }
        menuLayout.opened = true;
        if (null != menuLayout.stateListener) {
            menuLayout.stateListener.onChangeState(true);
        }
    }
}
