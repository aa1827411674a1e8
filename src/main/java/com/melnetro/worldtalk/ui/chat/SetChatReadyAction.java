/*
 * RxJava Action that logs, sets hasSentMessage on the chat activity, then shows its empty view.
 */
package com.melnetro.worldtalk.ui.chat;

import io.reactivex.functions.Action;

import melnetro.basecode.util.Logger;

class SetChatReadyAction implements Action {
    final ChatActivity activity;

    SetChatReadyAction(ChatActivity activity) {
        this.activity = activity;
    }

    public void run() throws Exception {
        Logger.log("----------------->>>run");
        activity.hasSentMessage = true;
        activity.setEmptyViewVisible(true);
    }
}
