/*
 * Finishes a text send that waited for translation. On success the translation is merged into the
 * message's existing extra JSON. On failure the error code and message are logged and reported.
 * Either way the original text is recorded with the current time for the chat target, repeated
 * messages are reported and the message is sent.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.NumberMofMpeopleBean;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Date;

import melnetro.basecode.util.Logger;

class TranslateBeforeSendListener implements TranslateModel.OnTranslateListener {
    final ChatPresenter presenter;
    final Message message;

    TranslateBeforeSendListener(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onTranslateFailed(int errorCode, Throwable throwable) {
        Logger.log(ChatPresenter.TAG, "翻译失败 Code:" + errorCode + "  Msg:" + throwable.getMessage());
        presenter.reportSendError(errorCode, "翻译失败 Code:" + errorCode + "  Msg:" + throwable.getMessage());
        // On failure the message is sent before the recent entry is recorded; on success it is
        // recorded first, then sent.
        presenter.sendEmotionMessage(message);
        GlobalConfig.putRecentNumber(presenter.targetId, new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(), new Date().getTime()));
        presenter.reportRepeatedMessages();
    }

    @Override
    public void onTranslateSuccess(String translation) {
        String extra = message.getContent().getExtra();
        // Merging keeps whatever extra data the message already carried alongside the translation.
        message.getContent().setExtra(ChatPresenter.mergeJsonExtra(extra, ChatUtil.buildTranslationJson(translation)));
        GlobalConfig.putRecentNumber(presenter.targetId, new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(), new Date().getTime()));
        presenter.reportRepeatedMessages();
        presenter.sendEmotionMessage(message);
    }
}
