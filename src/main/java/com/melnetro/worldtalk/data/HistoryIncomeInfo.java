package com.melnetro.worldtalk.data;

public class HistoryIncomeInfo {
    public String date;          // 日期
    public int channel;          // 收入渠道：11 私照，12 圈子，14/15 礼物
    public int totalPrice;       // 收入合计
    public double exchangeRate;  // 兑换比例
}
