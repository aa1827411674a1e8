/*
 * Carries five strings (nation code, phone, original phone, verify code and talkId), each with a
 * getter and setter.
 */
package com.melnetro.worldtalk.data;

public class LoginUser {

    /**
     * The fields have package access, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String nationCode;
    String phone;
    String verifyCode;
    String origPhone;
    String talkId;

    public String getNationCode() {
        return nationCode;
    }

    public String getOrigPhone() {
        return origPhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setOrigPhone(String origPhone) {
        this.origPhone = origPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
