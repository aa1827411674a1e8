/*
 * Rolls the SeekBar back after a failure by animating a factor from 1 to 0 over 400 ms after a 500
 * ms delay, applied to the progress captured at start. The end listener then calls resetDrag.
 * canDrag becomes true at once, not when the animation ends.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.ValueAnimator;

class ResetRunnable implements Runnable
{
    final DragImageView owner;

    ResetRunnable(DragImageView owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        int startProgress = owner.seekBar.getProgress();
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.addUpdateListener(new ResetUpdateListener(this, startProgress));
        va.addListener(new ResetEndListener(this));
        va.setDuration(400L);
        va.setStartDelay(500);
        va.start();
        owner.canDrag = true;
    }
}
