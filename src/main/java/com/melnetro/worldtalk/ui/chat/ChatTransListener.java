/*
 * Completes sending typed text after it has been translated. On success it wraps the original text
 * as a text message, attaches the translation as extra data, sends it through the chat controller
 * and clears the input. On failure it shows a toast with the error text. Both paths end the input
 * view's sending state.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import com.melnetro.worldtalk.utils.internal.InternalChatTranslator;

import app.chat.ChatUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import melnetro.basecode.util.ToastUtil;

class ChatTransListener implements InternalChatTranslator.OnInternalChatTransListener {
    final ChatActivity activity;

    ChatTransListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransSuccess(String sourceText, String translatedText) {
        MessageContent content = new TextMessage(sourceText);
        // An empty or null translation sends the plain message with no extra.
        if (!TextUtils.isEmpty(translatedText)) {
            content.setExtra(ChatUtil.buildTranslationJson(translatedText));
        }
        activity.chatController.sendMessage(content);
        activity.inputView.setText("");
        activity.inputView.setInternalSending(false);
    }

    @Override
    public void onTransFailed(String errorMsg) {
        ToastUtil.showShort("翻译失败" + errorMsg);
        activity.inputView.setInternalSending(false);
    }
}
