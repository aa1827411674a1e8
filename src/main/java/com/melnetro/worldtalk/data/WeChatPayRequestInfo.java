/*
 * Holds the fields of a WeChat pay request, read straight from JSON.
 */
package com.melnetro.worldtalk.data;

import com.google.gson.annotations.SerializedName;

public class WeChatPayRequestInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the field is named packageStr and mapped to the JSON key by
     * SerializedName.
     */
    @SerializedName("package")
    public String packageStr;
    public String noncestr;
    public String timestamp;
    public String sign;
}
