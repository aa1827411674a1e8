/*
 * Logs the outcome of one translation request for a piece of chat text. On success it passes the
 * original text, the translation and the two flags captured at construction to the activity's
 * sendMessage. On failure it only logs the code and message, so nothing is sent.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.translate.TranslateModel;

import melnetro.basecode.util.Logger;

class TranslateRetryListener implements TranslateModel.OnTranslateListener {
    final VideoBaseActivity activity;
    final String text;
    final boolean isFromVoice;
    final boolean isFinal;

    TranslateRetryListener(VideoBaseActivity activity, String text, boolean isFromVoice, boolean isFinal) {
        this.activity = activity;
        this.text = text;
        this.isFromVoice = isFromVoice;
        this.isFinal = isFinal;
    }

    @Override
    public void onTranslateFailed(int code, Throwable t) {
        Logger.error(VideoBaseActivity.TAG, "翻译失败 Code:" + code + "  Msg:" + t.getMessage());

    }

    @Override
    public void onTranslateSuccess(String trans) {
        Logger.info(VideoBaseActivity.TAG, " Src:" + text + "   Trans:" + trans);
        activity.sendMessage(text, trans, isFromVoice, isFinal);
    }
}
