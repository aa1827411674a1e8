/*
 * Holds the four string inputs of a code login (phone, nationCode, verifyCode and imei), set
 * together by the constructor and changeable later through setters.
 */
package com.melnetro.worldtalk.data;

public class CodeLoginInfo {
    private String phone;
    private String nationCode;
    private String verifyCode;
    private String imei;

    /**
     * The parameter order differs from the field order: nationCode comes first and phone second.
     * Both are Strings, so swapping them at a call site compiles without error.
     */
    public CodeLoginInfo(String nationCode, String phone, String verifyCode, String imei) {
        this.phone = phone;
        this.nationCode = nationCode;
        this.verifyCode = verifyCode;
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
