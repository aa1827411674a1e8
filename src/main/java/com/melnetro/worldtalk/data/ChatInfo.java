/*
 * Mutable record of one chat entry, built either empty or by the ten-argument constructor. id is
 * private, while the other nine fields are public and also have getters and setters, so both
 * styles of access read and write the same values.
 */
package com.melnetro.worldtalk.data;

public class ChatInfo {
    /**
     "country": "en",// 国家
     "language": "en",// 语言
     "headPortrait": "",//头像
     "name": "name2",//昵称
     "talkId": "1",
     "sex": 1,//性别
     "vip": 1, //vip标记0:非vip 1：vip
     "unreadMsgNum": 0,//未读消息数量
     "updateTime": 1565083056000
     */
    private Long id;
    public String talkId;
    public String name;
    public String headPortrait;
    public String country;
    public String language;
    /**
     * sex, vip and unreadMsgNum are boxed Integers, so they can be null, and unboxing them without
     * a check throws NullPointerException; per the comment above, vip is 0 for non-vip and 1 for
     * vip.
     */
    public Integer sex;
    public Integer vip;
    public Integer unreadMsgNum;
    public Long updateTime;

    public ChatInfo() {
    }

    /**
     * Arguments are stored as given, in this order: id, talkId, name, headPortrait, country,
     * language, sex, vip, unreadMsgNum, updateTime. Swapping adjacent String or Integer parameters
     * still compiles, so the order must be kept by hand.
     */
    public ChatInfo(Long id, String talkId, String name, String headPortrait,
                    String country, String language, Integer sex, Integer vip, Integer unreadMsgNum,
                    Long updateTime) {
        this.id = id;
        this.talkId = talkId;
        this.name = name;
        this.headPortrait = headPortrait;
        this.country = country;
        this.language = language;
        this.sex = sex;
        this.vip = vip;
        this.unreadMsgNum = unreadMsgNum;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public void setUnreadMsgNum(Integer unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }
}
