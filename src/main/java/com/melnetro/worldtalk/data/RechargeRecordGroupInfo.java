/*
 * Holds monthly recharge sums, the order list and their total count.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class RechargeRecordGroupInfo {
    public List<RechargeRecordMoneyCountInfo> counts;
    public List<RechargeRecordOrderInfo> orders;
    public int total;
}
