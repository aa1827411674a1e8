/*
 * Public-field record of one recharge order. createTime is a boxed Long and may be null, unlike
 * the int fields.
 */
package com.melnetro.worldtalk.data;

public class RechargeRecordOrderInfo {
    public String id;
    public Long createTime;//日期
    public int number;//数量
    public int orderType;
    public int payType;
    public String totalAmountUsd;// 美元数量
    public String talkId;
}
