/*
 * Holds a pair of talkIds, the user's own and the other party's, together with one stored string
 * for that pair. Every field is private and is reached only through the constructors and the
 * getters and setters.
 */
package com.melnetro.worldtalk.greendao.gen.data;

public class RongUserInfo {

    private Long id;

    /**
     * 搭讪人的talkId，即自己的talkId
     */
    private String talkID;

    /**
     * 被搭讪人的talkId
     */
    private String targetTalkID;

    /**
     * Kept as a single String; nothing in this class parses or checks its content, so any format
     * is up to the callers.
     */
    private String rongUserInfo;

    public RongUserInfo(Long id, String talkID, String targetTalkID,
            String rongUserInfo) {
        this.id = id;
        this.talkID = talkID;
        this.targetTalkID = targetTalkID;
        this.rongUserInfo = rongUserInfo;
    }

    public RongUserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRongUserInfo() {
        return this.rongUserInfo;
    }

    public void setRongUserInfo(String rongUserInfo) {
        this.rongUserInfo = rongUserInfo;
    }

    public String getTalkID() {
        return this.talkID;
    }

    public void setTalkID(String talkID) {
        this.talkID = talkID;
    }

    public String getTargetTalkID() {
        return this.targetTalkID;
    }

    public void setTargetTalkID(String targetTalkID) {
        this.targetTalkID = targetTalkID;
    }
}
