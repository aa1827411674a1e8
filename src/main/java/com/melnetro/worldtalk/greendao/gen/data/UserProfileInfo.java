/*
 * Holds a user's account, nickname, remark, avatar URL and the vip, sex, country and language
 * values, and can copy the last four into a CustomUserInfo. Fields are public and also have
 * getters and setters, except id, which is private. Only the no-arg constructor keeps the
 * empty-string defaults of the first four String fields.
 */
package com.melnetro.worldtalk.greendao.gen.data;

import com.melnetro.worldtalk.im.model.CustomUserInfo;

/**
 * 用户信息
 */
public class UserProfileInfo {

    /**
     * Boxed, so it is null until the full constructor or setId supplies a value.
     */
    private Long id;

    /**
     * The empty-string default only survives the no-arg constructor; the full constructor
     * overwrites it with whatever is passed, including null.
     */
    public String identifier = "";  //用户账号
    public String nickName = "";    //用户昵称
    public String remark = "";      //备注
    public String faceUrl = "";     //头像链接
    public int vip;                 //是否会员
    public int sex;                 //性别
    /**
     * Unlike the four String fields above, country and language have no default and start null.
     */
    public String country;          //国家
    public String language;         //学习语言

    public UserProfileInfo(Long id, String identifier, String nickName,
            String remark, String faceUrl, int vip, int sex, String country,
            String language) {
        this.id = id;
        this.identifier = identifier;
        this.nickName = nickName;
        this.remark = remark;
        this.faceUrl = faceUrl;
        this.vip = vip;
        this.sex = sex;
        this.country = country;
        this.language = language;
    }

    public UserProfileInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFaceUrl() {
        return this.faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getVip() {
        return this.vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSex() {
        return this.sex;
    }

    /**
     * Builds a new CustomUserInfo from the current vip, sex, country and language on each call, so
     * a later setter call here does not change a result already returned.
     */
    public CustomUserInfo getCustomerUserInfo(){
        return new CustomUserInfo(vip,sex,country,language);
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

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
