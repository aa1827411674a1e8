/*
 * Runs one batch of queued add animations. Each holder is passed to
 * SlideFadeItemAnimator.animateAddImpl, then the batch is cleared and removed from the animator's
 * additionsList.
 */
package com.melnetro.worldtalk.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class PendingAddsRunnable implements Runnable {
    final SlideFadeItemAnimator owner;
    final ArrayList holders;

    PendingAddsRunnable(SlideFadeItemAnimator owner, ArrayList holders) {
        this.owner = owner;
        this.holders = holders;
    }

    @Override
    public void run() {
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) holders) {
            owner.animateAddImpl(holder);
        }
        holders.clear();
        owner.additionsList.remove(holders);
    }

}
