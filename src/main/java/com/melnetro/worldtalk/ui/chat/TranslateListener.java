/*
 * Handles the translation result for one text message. The translation is built into JSON and
 * stored as the message's extra. The message is then inserted into the presenter's conversation as
 * incoming, with the access token and a received status of 1, and TranslatedMessageCallback
 * forwards the result.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.ChatUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class TranslateListener implements TranslateModel.OnTranslateListener {
    final ChatPresenter presenter;
    final TextMessage message;

    TranslateListener(ChatPresenter presenter, TextMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override public void onTranslateSuccess(String response) {
        String extra = ChatUtil.buildTranslationJson(response);
        // The extra is set on the TextMessage held by this listener before the insert, so the
        // inserted message carries the translation.
        message.setExtra(extra);
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
        TranslatedMessageCallback resultCallback = new TranslatedMessageCallback(this);
        RongIMClient.getInstance().insertIncomingMessage(presenter.conversationType, presenter.targetId,
                MyApp.getInstance().getAccessToken(), receivedStatus, message, resultCallback);
    }

    /**
     * On failure nothing is inserted.
     */
    @Override public void onTranslateFailed(int errorCode, Throwable e) {
    }
}
