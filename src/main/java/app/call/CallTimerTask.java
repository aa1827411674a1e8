/*
 * TimerTask that calls CallManager.onTimerTick() each time the Timer runs it.
 */
package app.call;

import java.util.TimerTask;

class CallTimerTask extends TimerTask {

    final CallManager owner;

    CallTimerTask(CallManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onTimerTick();
    }
}
