/*
 * RxJava error consumer for the chat screen: logs the throwable's message, then shows the
 * activity's empty view; the error is not rethrown.
 */
package com.melnetro.worldtalk.ui.chat;

import io.reactivex.functions.Consumer;

import melnetro.basecode.util.Logger;

class ChatErrorConsumer implements Consumer<Throwable> {
    final ChatActivity activity;

    ChatErrorConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    public void accept(Throwable throwable) throws Exception {
        // A null message is concatenated as the text "null".
        Logger.log("----------------->>>" + throwable.getMessage());
        activity.setEmptyViewVisible(true);
    }
}
