/*
 * Pairs a user's talkId with the talkId of one member that user has blocked. Both fields are
 * private Strings with no id field and no checks.
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * 屏蔽用户的信息
 */
public class ShieldInfo {
    private String blackTalkId;           //黑名单成员id

    private String talkId;                //用户id

    /**
     * Order matters: the blocked member's id comes first and the owning user's id second, the
     * reverse of how the fields read.
     */
    public ShieldInfo(String blackTalkId, String talkId) {
        this.blackTalkId = blackTalkId;
        this.talkId = talkId;
    }

    public ShieldInfo() {
    }

    public String getBlackTalkId() {
        return this.blackTalkId;
    }

    public void setBlackTalkId(String blackTalkId) {
        this.blackTalkId = blackTalkId;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
