/*
 * Runs the task currently held in the activity's pendingTask field, and does nothing when that
 * field is null.
 */
package com.melnetro.worldtalk.ui.mine;

class ActionRunnable implements Runnable {
    final PersonalInfoActivity activity;
    ActionRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pendingTask != null) {
            activity.pendingTask.run();
        }
    }
}
