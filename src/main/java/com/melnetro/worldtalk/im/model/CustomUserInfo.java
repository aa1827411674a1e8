package com.melnetro.worldtalk.im.model;

/**
 * The custom profile fields an IM user carries besides name and avatar: vip flag, sex, country
 * and learning language.
 */
public class CustomUserInfo {

    private int vip;
    private int sex;
    private String country;
    private String language;

    public CustomUserInfo(int vip, int sex, String country, String language) {
        this.vip = vip;
        this.sex = sex;
        this.country = country;
        this.language = language;
    }

    public int getVip() {
        return vip;
    }

    public int getSex() {
        return sex;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }
}
