/*
 * Ends the hint animation by enabling the SeekBar again and hiding the finger image; INVISIBLE
 * keeps the finger's layout space, unlike GONE.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TipAnimEndListener extends AnimatorListenerAdapter
{
    final DragImageView owner;

    TipAnimEndListener(DragImageView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        owner.seekBar.setEnabled(true);
        owner.fingerView.setVisibility(View.INVISIBLE);
    }
}
