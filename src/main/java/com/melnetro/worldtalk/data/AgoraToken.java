/*
 * Plain mutable holder for five strings (appId, channelName, uid, token and orderNum), each read
 * and written only through its own getter and setter, with no checks or defaults, so any field
 * left unset reads as null.
 */
package com.melnetro.worldtalk.data;

public class AgoraToken {

    /**
     * appId : xxx
     * channelName : xxx
     * uid : xxx
     * token : xxx
     */

    private String appId;
    private String channelName;
    private String uid;
    private String token;
    private String orderNum;

    public String getAppId() {
        return appId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
