/*
 * Gathers order details for a chat into one object that is filled only through its constructors.
 * It has no accessors, so its package-private fields are read directly by classes in the same
 * package.
 */
package com.melnetro.worldtalk.data;

public class VideoOrderInfo {

    /**
     * The eight-argument constructor leaves orderType at ORDER_TYPE_VIDEO_CHAT (1). The
     * nine-argument one can set ORDER_TYPE_GRAP_CHAT (6) or any other int, since nothing limits it
     * to these two values.
     */
    public static final int ORDER_TYPE_VIDEO_CHAT = 1;
    public static final int ORDER_TYPE_GRAP_CHAT = 6;

    String body;
    String talkId;
    String name;
    String language;
    String anchorTalkId;
    String anchorName;
    String anchorCountry;
    String giftTotal;

    /**
     * This initializer runs before either constructor body, so 1 is in place unless the
     * nine-argument constructor overwrites it.
     */
    int orderType = ORDER_TYPE_VIDEO_CHAT;


    public VideoOrderInfo(String body, String talkId, String name, String language, String anchorTalkId, String anchorName, String anchorCountry, String giftTotal) {
        this.body = body;
        this.talkId = talkId;
        this.name = name;
        this.language = language;
        this.anchorTalkId = anchorTalkId;
        this.anchorName = anchorName;
        this.anchorCountry = anchorCountry;
        this.giftTotal = giftTotal;
    }

    /**
     * Repeats the eight-argument assignments and adds orderType. The two constructors do not
     * chain, so a field added to one must be added to the other by hand.
     */
    public VideoOrderInfo(String body, String talkId, String name, String language, String anchorTalkId, String anchorName, String anchorCountry, String giftTotal, int orderType) {
        this.body = body;
        this.talkId = talkId;
        this.name = name;
        this.language = language;
        this.anchorTalkId = anchorTalkId;
        this.anchorName = anchorName;
        this.anchorCountry = anchorCountry;
        this.giftTotal = giftTotal;
        this.orderType = orderType;
    }
}
