package app.util;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Calls onTick every countDownInterval until stopTimeMillis, then calls onFinish once.
 */
public abstract class TickTimer {
    /**
     * The interval in millis that the user receives callbacks
     */
    final long countDownInterval;
    /**
     * Boolean representing if the timer was cancelled
     */
    boolean cancelled = false;
    private final long millisInFuture;
    long stopTimeMillis;
    private static final int MSG_TICK = 1;
    /**
     * Created on the constructing thread's Looper, so that thread must have one. Callbacks run
     * there.
     */
    private Handler handler = new TimerHandler(this);

    public TickTimer(long timerInDuration, long timerInterval) {
        millisInFuture = timerInDuration;
        countDownInterval = timerInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // The flag stops a message already being handled. removeMessages drops the queued ones.
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public final synchronized TickTimer start() {
        // Clearing the flag lets a cancelled timer be started again, with a fresh stop time.
        cancelled = false;
        handler.removeMessages(MSG_TICK);
        // A zero or negative duration calls onFinish synchronously, with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }


    /**
     * Callback fired on regular intervals.
     *
     * @param millisUntilFinished
     *            The amount of time until finished.
     */
    public abstract void onTick(final long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
