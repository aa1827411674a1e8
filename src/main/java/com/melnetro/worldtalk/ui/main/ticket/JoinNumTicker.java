/*
 * Advances the activity's join counter by the next value in its repeating increment list, shows
 * the new total, then schedules the next tick.
 */
package com.melnetro.worldtalk.ui.main.ticket;

class JoinNumTicker implements Runnable {

    final TicketActivity activity;

    JoinNumTicker(TicketActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.joinNum = activity.joinNum + activity.joinNumIncrements[activity.incrementIndex];
        activity.incrementIndex++;
        // The index wraps after the last entry, so the nine increments repeat forever: after index
        // 8 adds 5, the next tick uses index 0 and adds 7 again.
        if (activity.incrementIndex > activity.joinNumIncrements.length - 1) {
            activity.incrementIndex = 0;
        }
        activity.tvJoinNum.setText(String.valueOf(activity.joinNum));
        activity.scheduleJoinNumTick();
    }
}
