package com.melnetro.worldtalk.translate;

/**
 * Result of a chat text translation. from tells which request answered; the result joins the
 * source text and the translation with TranslateModel.DIVID_HINT.
 */
public interface TranslateCallback {

    void onTranslateSuccess(int from, String translateResult);

    void onTranslateFailed(String errorCode);
}
