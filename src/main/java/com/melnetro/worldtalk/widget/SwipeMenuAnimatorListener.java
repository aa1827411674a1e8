package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeMenuAnimatorListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout menuLayout;

    SwipeMenuAnimatorListener(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // opened is set only when the animation ends normally. The state listener is optional.
        menuLayout.opened = true;
        if (null != menuLayout.stateListener) {
            menuLayout.stateListener.onChangeState(true);
        }
    }
}
