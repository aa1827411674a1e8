/*
 * Records where the button rests after it slides to the right edge, so the next
 * FloatingGrapChat.show puts it back there.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.animation.Animator;
import android.view.View;

import com.melnetro.worldtalk.widget.luckpan.ScreenUtils;

class RightSnapListener implements Animator.AnimatorListener {

    final View view;
    final FloatingGrapChat owner;

    RightSnapListener(FloatingGrapChat floatingGrapChat, View floatButton) {
        this.owner = floatingGrapChat;
        this.view = floatButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // translationX moved the view but not its layout, so left is computed as the screen width
        // minus the view width; the top is unchanged by the horizontal slide.
        FloatingGrapChat.savedPosition[0] = ScreenUtils.getScreenSize(owner.activity).x - view.getWidth();
        FloatingGrapChat.savedPosition[1] = view.getTop();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
