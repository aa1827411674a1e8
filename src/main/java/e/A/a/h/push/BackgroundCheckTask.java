/*
 * Runs 500 ms after a pause: if no resume has happened since and resumed is still set, it clears
 * resumed; either way the outcome is logged.
 */
package e.A.a.h.push;

import android.util.Log;

class BackgroundCheckTask implements Runnable {
    final AppForegroundTracker owner;

    BackgroundCheckTask(AppForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.resumed && owner.paused) {
            owner.resumed = false;
            Log.i(AppForegroundTracker.TAG, "went background");
        } else {
            Log.i(AppForegroundTracker.TAG, "still foreground");
        }
    }
}
