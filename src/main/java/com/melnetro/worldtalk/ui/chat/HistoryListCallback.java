/*
 * Hands fetched history messages to the chat activity. The presenter's historyLoaded flag is
 * cleared on both success and error before the list is passed on.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

class HistoryListCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ChatPresenter presenter;

    HistoryListCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(List<Message> messages) {
        this.presenter.historyLoaded = false;
        // A null result becomes an empty list, so setMessages never gets null from here.
        this.presenter.activity.setMessages(messages == null ? new ArrayList<>() : messages);
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
        this.presenter.historyLoaded = false;
        // The failure is logged with its error code, and an empty list is still set.
        this.presenter.logRongError(errorCode, "拉取历史消息失败");
        this.presenter.activity.setMessages(new ArrayList<>());
    }
}
