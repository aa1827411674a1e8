/*
 * Posts a resent message through postMessageEventPartial with false and true, unlike the
 * single-flag postMessageEvent the other message callbacks use; errors do nothing.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ResentMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;

    ResentMessageCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(Message message) {
        this.presenter.postMessageEventPartial(message, false, true);
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
