/*
 * Mutable holder for eight int counters: commentNum, laudNum, rewardNum, systemNum, fansNum,
 * friendNum, loveNum and visitantNum, each with a plain getter and setter. All are primitive ints,
 * so an unset counter reads as 0 rather than null. No method sums or bounds them, so a negative or
 * overflowing value is stored as given.
 */
package com.melnetro.worldtalk.data;

public class CircleMsgNumInfo {

    private int commentNum;
    private int laudNum;
    private int rewardNum;
    private int systemNum;
    private int fansNum;
    private int friendNum;
    private int loveNum;
    private int visitantNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public int getVisitantNum() {
        return visitantNum;
    }

    public void setVisitantNum(int visitantNum) {
        this.visitantNum = visitantNum;
    }
}
