/*
 * Data holder for a text translation reply: a list of Translation entries, each with the
 * translated text and the detected source language. All values are read and written only through
 * getters and setters.
 */
package com.melnetro.worldtalk.translate;

import java.util.List;

/**
 * The data of a text translation reply: one entry per text sent, in the order sent.
 */
public class Translations {

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<Translation> translations;

    public List<Translation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<Translation> translations) {
        this.translations = translations;
    }

    public static class Translation {
        private String translatedText;
        private String detectedSourceLanguage;

        public String getTranslatedText() {
            return translatedText;
        }

        public void setTranslatedText(String translatedText) {
            this.translatedText = translatedText;
        }

        public String getDetectedSourceLanguage() {
            return detectedSourceLanguage;
        }

        public void setDetectedSourceLanguage(String detectedSourceLanguage) {
            this.detectedSourceLanguage = detectedSourceLanguage;
        }
    }
}
