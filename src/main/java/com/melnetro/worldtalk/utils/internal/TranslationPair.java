/*
 * Holds the two parts of one outgoing chat text, the source and its translation, which separate
 * steps fill in.
 */
package com.melnetro.worldtalk.utils.internal;

public class TranslationPair {
    private String sourceText;
    private String translatedText;

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    /**
     * An empty string counts as present; only null marks a missing part.
     */
    public boolean isComplete() {
        return sourceText != null && translatedText != null;
    }

    public void clear() {
        sourceText = null;
        translatedText = null;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }
}
