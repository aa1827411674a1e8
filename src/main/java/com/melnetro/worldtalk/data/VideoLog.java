/*
 * Holds one record of a video session's details as seven plain strings, each read and written
 * through a getter and setter pair with no checks or conversion. Every field starts null until its
 * setter runs, so readers must allow for missing values. The fields are package-private, so
 * classes in this package can also read or change them directly, bypassing the accessors.
 */
package com.melnetro.worldtalk.data;

public class VideoLog {
    String actionTime;
    String agoraState;
    String agoraToken;
    String endVideoData;
    String orderNum;
    String phoneModel;
    String talkId;

    public String getActionTime() {
        return actionTime;
    }

    public String getAgoraState() {
        return agoraState;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public String getEndVideoData() {
        return endVideoData;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAgoraState(String agoraState) {
        this.agoraState = agoraState;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public void setEndVideoData(String endVideoData) {
        this.endVideoData = endVideoData;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
