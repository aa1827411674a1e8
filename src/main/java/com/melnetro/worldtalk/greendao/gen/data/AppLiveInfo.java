package com.melnetro.worldtalk.greendao.gen.data;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.util.ChannelUtils;
import app.util.PermissionUtils;

/**
 * One stay in the app: the day it belongs to, when it started and when it was last seen alive,
 * plus the device and user fields that every statistic carries. The fields are public and also
 * have getters and setters, like AppCountInfo.
 */
public class AppLiveInfo {

    private Long id;

    public String time;              // 日期
    public long timeStamp;           // 记录创建时间
    public long timestampStart;      // 进入时间
    public long timestampEnd;        // 最后活跃时间

    // 公共参数
    public String imei;
    public String version;
    public String channel;
    public String country;
    public String talkId;

    /**
     * Starts a new record for the day named by time; the device and user fields are read once
     * here, as in AppCountInfo.
     */
    public AppLiveInfo(String time, long timestampStart, long timestampEnd) {
        this.time = time;
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        timeStamp = System.currentTimeMillis();
        imei = PermissionUtils.getImei(MyApp.getInstance());
        version = AppCountInfoManage.getVersionName();
        channel = ChannelUtils.getBuriedPointChannel();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            country = userInfo.getCountry();
            talkId = userInfo.getTalkId();
        }
    }

    public AppLiveInfo(Long id, String time, long timeStamp, long timestampStart, long timestampEnd,
                       String imei, String version, String channel, String country, String talkId) {
        this.id = id;
        this.time = time;
        this.timeStamp = timeStamp;
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        this.imei = imei;
        this.version = version;
        this.channel = channel;
        this.country = country;
        this.talkId = talkId;
    }

    public AppLiveInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimestampStart() {
        return this.timestampStart;
    }

    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }

    public long getTimestampEnd() {
        return this.timestampEnd;
    }

    public void setTimestampEnd(long timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
