/*
 * Holds one user's profile: identity values (talkId, name, email, head portrait), locale values
 * (country, language, time zone, ip region and ip status), account values (isFriend, vip,
 * userType, orderPrice, remark) and a birthday. The class is Serializable, and every field is
 * private with a plain getter and setter and no validation, so each getter returns exactly what
 * was last set or the field's starting value.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;

public class IMUserInfo implements Serializable {

    /**
     * A primitive long, so an unset birthday reads 0 rather than null, unlike the boxed Long used
     * for the same name in FansInfo.
     */
    private long birthday;
    private String country;
    private String email;
    private String headPortrait;
    private String ipRegion;
    private int ipStatus;
    /**
     * An int, not a boolean; it holds whatever value the setter receives.
     */
    private int isFriend;
    private String language;
    private String name;
    /**
     * An int, so the price is a whole number in whatever unit the producer uses.
     */
    private int orderPrice;
    private String remark;
    private int sex;
    private String talkId;
    private String timeZone;
    /**
     * Starts at 1 rather than Java's default 0, so an object whose userType is never set reads 1.
     */
    private int userType = 1;
    private int vip;

    public long getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getIpStatus() {
        return ipStatus;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getUserType() {
        return userType;
    }

    public int getVip() {
        return vip;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setIpStatus(int ipStatus) {
        this.ipStatus = ipStatus;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
