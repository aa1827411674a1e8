/*
 * Holds one record with a creation time, a gift name, a name, a phone, a talkId and an int send
 * status. Every field is private with a plain getter and setter and no checks.
 */
package com.melnetro.worldtalk.data;

public class LotteryRecordInfo {

    /**
     * A primitive long, so an unset time reads 0.
     */
    private long createTime;
    private String giftName;
    private String name;
    private String phone;
    /**
     * An int code; nothing here limits or names its values.
     */
    private int sendStatus;
    private String talkId;

    public long getCreateTime() {
        return createTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
