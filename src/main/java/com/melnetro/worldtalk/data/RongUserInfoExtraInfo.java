/*
 * Public-field set of extra user attributes filled by other code.
 */
package com.melnetro.worldtalk.data;

public class RongUserInfoExtraInfo {
    public String channelName;
    public int sex;
    public int orderPrice;
    public String country;
    public int userType;
    public String remark;
    public String orderNum;
    public String language;
    public int vip;
    /**
     * isFriend defaults to -1 rather than null or 0, so a value that was never filled can be told
     * apart.
     */
    public Integer isFriend = -1;

    public boolean isGrapChat = false;
}
