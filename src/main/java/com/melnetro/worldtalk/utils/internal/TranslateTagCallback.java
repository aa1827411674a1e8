/*
 * Receives tagged results for InternalChatTranslator and writes them into its shared pendingTexts.
 * The detect result becomes the source text and the target result becomes the translation, and the
 * two may arrive in either order.
 */
package com.melnetro.worldtalk.utils.internal;

import com.melnetro.worldtalk.translate.TranslateModel;

/**
 * Collects the two halves of a chat translation by request tag and reports once both are in. The
 * first failure ends the request.
 */
class TranslateTagCallback implements TranslateModel.OnTransWithTagListener {
    final InternalChatTranslator owner;

    TranslateTagCallback(InternalChatTranslator owner) {
        this.owner = owner;
    }

    @Override
    public void onTranslateSuccess(int tag, String text) {
        // Any other tag stores nothing, but it still triggers the completeness check below.
        if (tag == InternalChatTranslator.REQUEST_DETECT) {
            owner.pendingTexts.setSourceText(text);
        } else if (tag == InternalChatTranslator.REQUEST_TARGET) {
            owner.pendingTexts.setTranslatedText(text);
        }
        if (owner.pendingTexts.isComplete() && owner.listener != null) {
            owner.listener.onTransSuccess(owner.pendingTexts.getSourceText(), owner.pendingTexts.getTranslatedText());
            // Cleared after reporting so the next request starts from an empty pair.
            owner.pendingTexts.clear();
        }
    }

    @Override
    public void onTranslateFailed(int tag, int code, Throwable throwable) {
        owner.pendingTexts.clear();
        if (owner.listener != null) {
            // The message is the code, with ":" and the throwable's message appended when there is
            // one, e.g. "500:timeout".
            owner.listener.onTransFailed(code + (throwable == null ? "" : ":" + throwable.getMessage()));
        }
    }
}
