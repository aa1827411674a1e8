package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.ChatUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Translation listener for a text message: a failure publishes the message unchanged, and a
 * success merges the translation into the message extra and saves it.
 */
class TranslateResultListener implements TranslateModel.OnTranslateListener {

    final ChatPresenter presenter;
    final Message message;
    final boolean isSelf;

    TranslateResultListener(ChatPresenter chatPresenter, Message message, boolean isSelf) {
        this.presenter = chatPresenter;
        this.message = message;
        this.isSelf = isSelf;
    }


    @Override
    public void onTranslateFailed(int code, Throwable error) {
        // The isSelf flag is passed along so the event matches the one a successful save would
        // post.
        presenter.postMessageEvent(message, isSelf);
    }

    @Override
    public void onTranslateSuccess(String text) {
        // The translated text is wrapped in the translation JSON format before it is merged.
        String baiduTrans = ChatUtil.buildTranslationJson(text);
        // The content must be a TextMessage; any other type makes this cast throw.
        TextMessage textMessage = (TextMessage) message.getContent();
        // The new JSON is merged with the existing extra rather than replacing it, so other keys
        // in the extra are kept.
        presenter.saveMessageExtra(message, ChatPresenter.mergeJsonExtra(textMessage.getExtra(), baiduTrans), isSelf);
    }
}
