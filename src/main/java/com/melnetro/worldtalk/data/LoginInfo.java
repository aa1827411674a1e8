/*
 * Holds eight string fields of the login, register and reset password requests. Each sits behind a
 * getter and setter that store and return the value unchanged, with no validation. A field left
 * unset stays null. Whether a null field is sent or dropped depends on the serializer that writes
 * the body, not on this class. None of the setters trims, lowercases or checks the format of
 * phone, email or codes, so callers must clean the input before setting it.
 */
package com.melnetro.worldtalk.data;

/**
 * Request body for login, register and reset password.
 */
public class LoginInfo {
    private String phone;
    private String email;
    private String password;
    private String verifyCode;
    private String nationCode;
    private String country;
    private String language;
    private String imei;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
