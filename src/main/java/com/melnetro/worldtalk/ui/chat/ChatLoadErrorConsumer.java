/*
 * RxJava consumer for chat loading errors: logs the message and shows the empty view; nothing is
 * rethrown, so the stream ends there.
 */
package com.melnetro.worldtalk.ui.chat;

import io.reactivex.functions.Consumer;

import melnetro.basecode.util.Logger;

class ChatLoadErrorConsumer implements Consumer<Throwable> {
    final ChatActivity activity;

    ChatLoadErrorConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    public void accept(Throwable throwable) throws Exception {
        // A throwable without a message logs the text "null".
        Logger.log("----------------->>>" + throwable.getMessage());
        activity.setEmptyViewVisible(true);
    }
}
