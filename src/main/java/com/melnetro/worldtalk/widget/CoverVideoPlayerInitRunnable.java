/*
 * When run, builds the player's GestureDetector with the application context rather than the
 * view's, and wires it to CoverVideoPlayerGestureListener.
 */
package com.melnetro.worldtalk.widget;

import android.view.GestureDetector;

class CoverVideoPlayerInitRunnable implements Runnable {

    final CoverVideoPlayer player;

    CoverVideoPlayerInitRunnable(CoverVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.gestureDetector = new GestureDetector(player.getContext().getApplicationContext(), new CoverVideoPlayerGestureListener(this));
    }
}
