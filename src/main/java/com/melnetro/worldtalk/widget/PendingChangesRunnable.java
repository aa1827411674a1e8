/*
 * Runs one batch of queued change animations through animateChangeImpl, then clears the batch and
 * removes it from the owner's changesList.
 */
package com.melnetro.worldtalk.widget;

import java.util.ArrayList;

class PendingChangesRunnable implements Runnable {
    final SlideFadeItemAnimator owner;
    final ArrayList changes;

    PendingChangesRunnable(SlideFadeItemAnimator owner, ArrayList changes) {
        this.owner = owner;
        this.changes = changes;
    }

    @Override
    public void run() {
        for (SlideFadeItemAnimator.ChangeInfo change : (ArrayList<SlideFadeItemAnimator.ChangeInfo>) changes) {
            owner.animateChangeImpl(change);
        }
        changes.clear();
        owner.changesList.remove(changes);
    }

}
