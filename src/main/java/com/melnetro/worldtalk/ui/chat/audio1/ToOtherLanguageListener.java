/*
 * Translation callback used by `translateAndDeliver` for text that did not come from the local
 * user. It keeps the original text and both flags, so the asynchronous result can be matched to
 * its source when handed to `deliverTranslatedText`.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.translate.TranslateModel;

import melnetro.basecode.util.Logger;

class ToOtherLanguageListener implements TranslateModel.OnTranslateListener {

    final Audio1BaseActivity activity;
    final String sourceText;
    final boolean fromSelf;
    final boolean isFinal;

    ToOtherLanguageListener(Audio1BaseActivity activity, String sourceText, boolean fromSelf, boolean isFinal) {
        this.activity = activity;
        this.sourceText = sourceText;
        this.fromSelf = fromSelf;
        this.isFinal = isFinal;
    }

    @Override
    public void onTranslateSuccess(String translatedText) {
        Logger.info(Audio1BaseActivity.TAG," Src:" + sourceText + "   Trans:" + translatedText);
        // Success passes the untranslated text, the translation and the stored flags unchanged.
        // The flags are whatever the caller captured, so `fromSelf` here is false as
        // `translateAndDeliver` sets it.
        activity.deliverTranslatedText(sourceText, translatedText, fromSelf, isFinal);
    }

    @Override
    public void onTranslateFailed(int errorCode, Throwable e) {
        // Failure only logs the code and message. The source text is never delivered, so it is
        // lost from the subtitles.
        Logger.error(Audio1BaseActivity.TAG,"翻译失败 Code:" + errorCode + "  Msg:" + e.getMessage());
    }
}
