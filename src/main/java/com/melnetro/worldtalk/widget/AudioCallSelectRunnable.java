/*
 * When run, sets the call view's accept view to the selected state fixed at construction, so the
 * change can be queued as a Runnable.
 */
package com.melnetro.worldtalk.widget;

class AudioCallSelectRunnable implements Runnable {
    final AudioCallView callView;
    final boolean selected;

    AudioCallSelectRunnable(AudioCallView callView, boolean selected) {
        this.callView = callView;
        this.selected = selected;
    }

    @Override
    public void run() {
        callView.acceptView.setSelected(selected);
    }
}
