/*
 * Carries a user's profile from a third-party login: the external account uid, contact details,
 * name, sex, avatar URL, platform key, country, language and imei. The constants list lowercase
 * platform keys, but setPlatform accepts any string, so matching against them is left to callers.
 */
package com.melnetro.worldtalk.data;

/**
 * 第三方登录
 * */
public class ThirdLoginInfo {

    /**
     * Each constant is a lowercase literal, so a platform stored as "WeiXin" would not equal
     * WEIXIN under String.equals.
     */
    public static final String WEIXIN = "weixin";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    public static final String TWITTER = "twitter";
    public static final String QQ="qq";
    public static final String XIAOMI="xiaomi";
    public static final String WEIBO="weibo";
    public static final String HUAWEI = "huawei";

    private String uid;//第三方账号id
    private String phone;
    private String name;
    private String email;
    private String sex;
    private String headPortrait;//第三方图像地址
    private String platform;//第三方类别,如微信:weixin
    private String country;
    private String language;
    /**
     * Device identifier field; like every field here, it is null until its setter is called.
     */
    private String imei;

    /**
     * Accessors are plain reads and writes with no trimming or validation.
     */
    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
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

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
