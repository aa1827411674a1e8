/*
 * Multiplies the captured start progress by the animated factor, so the block slides back to zero
 * in step; for example, 800 at factor 0.25 gives 200.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.ValueAnimator;

class ResetUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final ResetRunnable owner;
    final  int startProgress;

    ResetUpdateListener(ResetRunnable owner, int startProgress)
    {
        this.owner = owner;
        this.startProgress = startProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float progress = (float) animation.getAnimatedValue();
        // The cast truncates, and a factor of 0 gives exactly 0.
        int progressInt = (int) ((progress) * startProgress);
        owner.owner.seekBar.setProgress(progressInt);
    }
}
