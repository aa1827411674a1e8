/*
 * TimerTask that calls VideoCallManager's onTimerTick each time its Timer fires; the manager
 * schedules it once a second.
 */
package app.call;

import java.util.TimerTask;

class VideoTickTask extends TimerTask {
    private final VideoCallManager manager;

    VideoTickTask(VideoCallManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onTimerTick();
    }
}
