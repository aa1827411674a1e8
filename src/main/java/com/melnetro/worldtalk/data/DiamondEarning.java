/*
 * Holds one earnings record: an id, a gift total and two long time values. Each is read and
 * written through a plain getter and setter, and nothing is checked or derived from the others.
 */
package com.melnetro.worldtalk.data;

public class DiamondEarning {

    private int giftTotal;
    private long id;
    private long stateTime;
    private long talkTime;

    public int getGiftTotal() {
        return giftTotal;
    }

    public long getId() {
        return id;
    }

    public long getStateTime() {
        return stateTime;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setGiftTotal(int giftTotal) {
        this.giftTotal = giftTotal;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStateTime(long stateTime) {
        this.stateTime = stateTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }
}
