/*
 * Finishes the rollback after a failed drag: when the rollback animation ends, it calls resetDrag
 * on the drag view, which restores the movable thumb, the cover image and input.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetEndListener extends AnimatorListenerAdapter
{
    final ResetRunnable owner;

    ResetEndListener(ResetRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        owner.owner.resetDrag();
    }
}
