/*
 * Drives the hint by setting progress to the animated value times half the screen width. For
 * example, 0.5 on a 1080 px screen gives 0.5 * 540 = 270, so the block and finger sweep halfway
 * out and back.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.ValueAnimator;

class TipAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final DragImageView owner;
    final ValueAnimator animator;

    TipAnimUpdateListener(DragImageView owner, ValueAnimator animator)
    {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float progress = (float) animator.getAnimatedValue();
        int progressInt = (int) ((progress) * (owner.screenWidth / 2));
        owner.seekBar.setProgress(progressInt);
    }
}
