/*
 * Holds one interaction message as two talkIds, a name, an int info type and a creation time, each
 * with a plain getter and setter.
 */
package com.melnetro.worldtalk.data;

public class InteractionMessageInfo {

    /**
     * Kept as a String, unlike the long creation times in other classes here, so any parsing or
     * formatting is the caller's job.
     */
    private String createTime;
    private String infoTalkId;
    private int infoType;
    private String name;
    private String talkId;

    public String getCreateTime() {
        return createTime;
    }

    public String getInfoTalkId() {
        return infoTalkId;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getName() {
        return name;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInfoTalkId(String infoTalkId) {
        this.infoTalkId = infoTalkId;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
