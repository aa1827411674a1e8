/*
 * RxJava Action: when it runs, it logs, sets the activity's hasSentMessage flag and then shows its
 * empty view.
 */
package com.melnetro.worldtalk.ui.chat;

import io.reactivex.functions.Action;

import melnetro.basecode.util.Logger;

class ChatStartAction implements Action {
    final ChatActivity activity;

    ChatStartAction(ChatActivity activity) {
        this.activity = activity;
    }

    public void run() throws Exception {
        Logger.log("----------------->>>run");
        activity.hasSentMessage = true;
        activity.setEmptyViewVisible(true);
    }
}
