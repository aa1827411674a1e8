/*
 * TimerTask that calls updateTimer on its VideoCallManager2 each time its Timer fires.
 */
package app.call;

import java.util.TimerTask;

class AudioTickTask extends TimerTask {
    private final VideoCallManager2 manager;

    AudioTickTask(VideoCallManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.updateTimer();
    }
}
