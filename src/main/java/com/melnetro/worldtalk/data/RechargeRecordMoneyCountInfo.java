/*
 * Holds one month's recharge sum, stored as a float with a date string.
 */
package com.melnetro.worldtalk.data;

public class RechargeRecordMoneyCountInfo {
    public String date;       // 年月
    public float totalPrice;  // 当月合计
}
