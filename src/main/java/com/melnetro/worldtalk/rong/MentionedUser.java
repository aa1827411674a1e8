package com.melnetro.worldtalk.rong;

/**
 * A user mentioned in a text message.
 */
public class MentionedUser {

    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
