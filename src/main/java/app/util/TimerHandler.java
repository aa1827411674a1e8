package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Each message recomputes the time left from elapsedRealtime, so late delivery does not add up
 * across ticks.
 */
class TimerHandler extends Handler {

    final TickTimer timer;

    TimerHandler(TickTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        // Uses the same monitor as cancel() and start(), so a cancel cannot interleave with a
        // tick.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }

            final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
             timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than intervals to
                // complete, skip to next intervals
                while (delay < 0)
                    delay += timer.countDownInterval;

                // Example: with an interval of 1000 ms and onTick taking 2300 ms, delay is -1300,
                // which becomes 700.
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
