/*
 * Pairs a recipient's talk id with the language whose translation that recipient receives.
 */
package com.melnetro.worldtalk.utils.internal;

public class UserLanguageEntry {
    protected String talkId;
    protected String language;

    public UserLanguageEntry(String talkId, String language) {
        this.talkId = talkId;
        this.language = language;
    }
}
