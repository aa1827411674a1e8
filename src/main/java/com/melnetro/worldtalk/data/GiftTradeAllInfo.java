/*
 * One channel total of gift trades: a channel code and a diamond sum.
 */
package com.melnetro.worldtalk.data;

public class GiftTradeAllInfo {
    public int channel;      // 交易渠道
    public int totalPrice;   // 钻石合计
}
