/*
 * Adds the next step from joinIncrements to the shown join count, then asks the activity to
 * schedule the following tick.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

class JoinNumTicker implements Runnable {
    final GrapChatActivity activity;

    JoinNumTicker(GrapChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.joinNum += activity.joinIncrements[activity.incrementIndex];
        activity.incrementIndex++;
        // The index wraps to 0 after the last element; with three increments, index 2 is used and
        // the index then resets to 0.
        if (activity.incrementIndex > activity.joinIncrements.length - 1)
            activity.incrementIndex = 0;
        activity.tvJoinNum.setText(String.valueOf(activity.joinNum));
        activity.scheduleTick();
    }
}
