/*
 * Keeps DragPhotoView's animating flag true from start to end of an animation, so the view can
 * tell when one is running.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;

class DragPhotoViewAnimatorListener implements Animator.AnimatorListener {
    final DragPhotoView view;

    DragPhotoViewAnimatorListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animating = false;
        // Removes every listener from the finished animator so a reused animator fires no stale
        // callbacks; a platform cancel also reaches onAnimationEnd, so the flag clears then too.
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
