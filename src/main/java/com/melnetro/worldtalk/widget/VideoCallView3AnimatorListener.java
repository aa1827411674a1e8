/*
 * Runs the pulse animation as an endless loop: each time a run ends, showControlsAuto is flipped
 * and a new run is started with the new value. The loop goes on only while the view is attached to
 * a window.
 */
package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.Animator;

//针对脉冲波动画
class VideoCallView3AnimatorListener implements Animator.AnimatorListener {

    final VideoCallView3 view;

    final ValueAnimator animator;

    VideoCallView3AnimatorListener(VideoCallView3 view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the view is detached (the call screen is gone) the pulse stops here.
        if (!view.isAttachedToWindow()) {
            return;
        }
        //动画结束时取消动画
        animator.cancel();
        //切换状态后重新开始脉冲波动画
        view.showControlsAuto = !view.showControlsAuto;
        // Runs alternate: a run started with true is followed by one with false, and so on.
        view.startWaveAnimation(view.showControlsAuto);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


}
