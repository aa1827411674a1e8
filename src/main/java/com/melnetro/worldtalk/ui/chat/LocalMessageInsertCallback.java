/*
 * Continues a text send after the message is inserted locally. If the translation manager says the
 * text should be translated, a partial event marks it as translating, a flag is stored in app
 * settings and translation starts. Otherwise the message is posted untranslated, its text is
 * recorded with a timestamp for the chat target and the message is sent at once. Every outcome,
 * including insert failure, ends with the presenter's onResume.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.NumberMofMpeopleBean;
import com.melnetro.worldtalk.translate.TranslateManager;

import app.apollo.GlobalConfig;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Date;

class LocalMessageInsertCallback extends RongIMClient.ResultCallback<Message> {
    final ChatPresenter presenter;
    final String text;

    LocalMessageInsertCallback(ChatPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.onResume();
        presenter.logRongError(errorCode, "消息本地插入失败");
    }

    @Override
    public void onSuccess(Message message) {
        if (TranslateManager.getInstance().shouldTranslate(text, false)) {
            presenter.postMessageEventPartial(message, true, true);
            AppSettings.put("消耗次数", true);
            presenter.translateMessage(message, text);
        } else {
            presenter.postMessageEventPartial(message, false, true);
            // When this second check also returns false, the screen turns its translation setting
            // off and shows the buy-translation dialog.
            if (!TranslateManager.getInstance().getShouldTranslate(text, false)) {
                presenter.activity.setTranslationOn(false);
                presenter.activity.showBuyTranslationDialog(false);
            }
            // The cast expects the inserted message to hold a TextMessage.
            GlobalConfig.putRecentNumber(presenter.targetId, new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(), new Date().getTime()));
            presenter.reportRepeatedMessages();
            presenter.sendEmotionMessage(message);
        }
        presenter.onResume();
    }
}
