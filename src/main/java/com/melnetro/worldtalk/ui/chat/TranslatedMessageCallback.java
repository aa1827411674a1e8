/*
 * Last step of the translation chain: the inserted message is posted through the
 * TranslateListener's presenter via postMessageEventPartial with false and true; insert errors are
 * ignored.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class TranslatedMessageCallback extends RongIMClient.ResultCallback<Message> {
    final TranslateListener translateListener;

    TranslatedMessageCallback(TranslateListener translateListener) {
        this.translateListener = translateListener;
    }

    public void onSuccess(Message message) {
        this.translateListener.presenter.postMessageEventPartial(message, false, true);
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
