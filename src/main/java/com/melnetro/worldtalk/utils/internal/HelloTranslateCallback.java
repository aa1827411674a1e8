/*
 * Receives one language's translation for InternalHelloTool and stores a success under that
 * language.
 */
package com.melnetro.worldtalk.utils.internal;

import com.melnetro.worldtalk.translate.TranslateModel;

import melnetro.basecode.util.Logger;

class HelloTranslateCallback implements TranslateModel.OnTranslateListener {
    final InternalHelloTool owner;
    final String language;

    HelloTranslateCallback(InternalHelloTool owner, String language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public void onTranslateFailed(int errorCode, Throwable detail) {
        Logger.log(InternalHelloTool.TAG, detail.getMessage());
        // Failure leaves the language's entry null but still calls onTranslationDone, so the
        // finished count can reach the number of keys.
        owner.onTranslationDone();
    }

    @Override
    public void onTranslateSuccess(String resultStr) {
        owner.translations.put(language, resultStr);
        owner.onTranslationDone();
    }
}
