/*
 * Each run counts itself and calls poll. The run that brings pollCount to 5 still polls, then
 * clears every pending callback and message on pollHandler, not only this runnable.
 */
package com.melnetro.worldtalk.ui.main;

class MainPollRunnable implements Runnable {

    final MainActivity activity;

    MainPollRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pollCount++;
        activity.poll();
        // Stop polling after five runs
        if (activity.pollCount >= 5 && activity.pollHandler != null) {
            activity.pollHandler.removeCallbacksAndMessages(null);
        }
    }
}
