/*
 * Mutable holder for a push notification's text, title, link and type, plus audience filters:
 * system type, app name, version, channel, sex, vip, a registration time window, push channel,
 * push type, push user type and a target account id. It has no logic of its own. Each field is
 * read and written only through a plain getter and setter with no checks, so any value, null
 * included, is stored as given.
 */
package com.melnetro.worldtalk.data;

/**
 * 推送消息
 */
public class SystemNotifyInfo {

    /**
     * A boxed Long, so the id stays null until setId is called, unlike the int fields, which start
     * at 0.
     */
    private Long id;

    /** 文本内容 */
    private String content ;
    /**
     * A free-form type string; nothing in this class limits which values it may hold.
     */
    private String type;
    /** 跳转地址 */
    private String linkUrl;
    /** 消息标题 */
    private String title;

    /** 系统类型 */
    private String systemType;
    private String appName;
    /** 版本号 */
    private String version;
    /** app渠道 */
    private String channel;
    /**
     * Sex and vip filters are held as strings here, while UserInfo keeps its own sex and vip as
     * ints, so values need converting when copied between the two.
     */
    private String sex;
    private String vip;
    /** 注册开始时间 */
    private String createBeginTime;
    /** 注册结束时间 */
    private String createEndTime;

    /** 推送渠道 */
    private String pushChannel;
    /**
     * A primitive int, so an unset push type reads as 0 rather than null; no constants for its
     * values are defined here.
     */
    private int pushType;

    /**
     * Like pushType, it defaults to 0 when never set.
     */
    private int pushUserType;
    /** 推送用户账户id */
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBeginTime() {
        return createBeginTime;
    }

    public String getCreateEndTime() {
        return createEndTime;
    }

    public Long getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public int getPushType() {
        return pushType;
    }

    public int getPushUserType() {
        return pushUserType;
    }

    public String getSex() {
        return sex;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVip() {
        return vip;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBeginTime(String createBeginTime) {
        this.createBeginTime = createBeginTime;
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setPushUserType(int pushUserType) {
        this.pushUserType = pushUserType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
