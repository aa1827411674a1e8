/*
 * Holds a snapshot of another user's profile kept for a greeting between selfTalkId and
 * targetTalkId, stamped with createTime. Values enter either through the eleven-argument
 * constructor or through setters, and the class has no id field and does no validation of any
 * value.
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * 打招呼用户信息
 */
public class SayHiUserInfo {

    private String selfTalkId;           //自己talkId

    private String targetTalkId;          //好友talkId

    private String headPortrait;          //头像

    /**
     * Plain int code; this class does not limit which values it may hold.
     */
    private int sex;                      //性别
    private String country;               //国家
    private String name;                  //昵称
    private String language;              //学习语言
    private String nationCode;            //母语国家标识
    /**
     * identStatus and vip are int flags with no range checks here; the no-arg constructor leaves
     * both at 0.
     */
    private int identStatus;              //证件状态
    private int vip;                      //是否会员

    /**
     * Set only by the caller; unlike NewAppCountInfo, nothing here reads the clock, so it stays 0
     * unless a value is given.
     */
    private long createTime;             //创建时间(时间戳）


    /**
     * Arguments are positional: sex, identStatus and vip are all ints and country, name, language
     * and nationCode are all Strings, so a swapped pair compiles but stores wrong data.
     */
    public SayHiUserInfo(String selfTalkId, String targetTalkId,
            String headPortrait, int sex, String country, String name,
            String language, String nationCode, int identStatus, int vip,
            long createTime) {
        this.selfTalkId = selfTalkId;
        this.targetTalkId = targetTalkId;
        this.headPortrait = headPortrait;
        this.sex = sex;
        this.country = country;
        this.name = name;
        this.language = language;
        this.nationCode = nationCode;
        this.identStatus = identStatus;
        this.vip = vip;
        this.createTime = createTime;
    }

    /**
     * Leaves every String null and every number 0, for filling through the setters.
     */
    public SayHiUserInfo() {
    }

    public String getSelfTalkId() {
        return this.selfTalkId;
    }

    public void setSelfTalkId(String selfTalkId) {
        this.selfTalkId = selfTalkId;
    }

    public String getTargetTalkId() {
        return this.targetTalkId;
    }

    public void setTargetTalkId(String targetTalkId) {
        this.targetTalkId = targetTalkId;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNationCode() {
        return this.nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public int getIdentStatus() {
        return this.identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public int getVip() {
        return this.vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
