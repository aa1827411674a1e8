/*
 * Feature switch record. type selects a feature using one of the TYPE_ constants, and
 * versionStatus and memo travel alongside it. The fields are public, and the getters only read
 * them back.
 */
package com.melnetro.worldtalk.data;

/**
 * 功能开关
 */
public class Switch {
    /**
     * The constants run from 1 to 10 and then 12; type is compared against them.
     */
    public static final int TYPE_ANCHOR = 1;   // 演示主播界面开关
    public static final int TYPE_RECHARGE = 2; // 充值开关
    public static final int TYPE_VIDEO = 3;    // 视频开关
    public static final int  TYPE_RECOMED_ANCHOR = 4;    // 推荐界面视频开关
    public static final int TYPE_PERSONAL_INFO_DISPLAY_ANCHOR = 5;    // 个人信息界面展示主播开关
    public static final int TYPE_INFO_FLOW_AD = 6;
    public static final int TYPE_SCREEN_OPEN_AD = 7;
    public static final int TYPE_BANNER_AD = 8;
    public static final int TYPE_VIDEO_AD = 9;
    public static final int TYPE_AD_SWITCH = 10;
    public static final int TYPE_GRAP_CHAT_SWITCH = 12;  // 百聊开关


    /**
     * versionStatus is a raw int, and this class defines no named values for it.
     */
    public int versionStatus;
    public int type;    // 类型
    public String memo; // 描述

    public int getVersionStatus() {
        return versionStatus; }

    public int getType() {
        return type;
    }

    public String getMemo() { return memo; }
}
