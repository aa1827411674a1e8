/*
 * Calls showPanEntrance on the fragment held by the PanInfoCallback that posted this runnable.
 */
package com.melnetro.worldtalk.ui.circle;

class RefreshPanRunnable implements Runnable {

    final PanInfoCallback owner;

    RefreshPanRunnable(PanInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showPanEntrance();
    }
}
