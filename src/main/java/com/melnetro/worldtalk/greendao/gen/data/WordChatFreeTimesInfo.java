/*
 * Stores, for one viewer talkId and one anchorTalkId on a given curDate, how many free times
 * remain. freeTimes is a boxed Integer, so it is null after the no-arg constructor and unboxing it
 * would then throw a NullPointerException.
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * 观察者id，日期，剩余免费次数
 */
public class WordChatFreeTimesInfo {

    private String talkId;        //观察者Id

    private String anchorTalkId;  //被观察者id

    /**
     * Kept as a String; nothing here parses it, so two records match by date only if callers write
     * the same format.
     */
    private String curDate;       //日期

    private Integer freeTimes;    //剩余免费次数

    public WordChatFreeTimesInfo(String talkId, String anchorTalkId,
            String curDate, Integer freeTimes) {
        this.talkId = talkId;
        this.anchorTalkId = anchorTalkId;
        this.curDate = curDate;
        this.freeTimes = freeTimes;
    }

    public WordChatFreeTimesInfo() {
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getAnchorTalkId() {
        return this.anchorTalkId;
    }

    public void setAnchorTalkId(String anchorTalkId) {
        this.anchorTalkId = anchorTalkId;
    }

    public String getCurDate() {
        return this.curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public Integer getFreeTimes() {
        return this.freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }
}
