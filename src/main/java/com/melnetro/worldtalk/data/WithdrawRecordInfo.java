/*
 * One withdrawal list row: id, int state, date and money as strings.
 */
package com.melnetro.worldtalk.data;

public class WithdrawRecordInfo {
    public String id;
    public int state;      // 提现状态
    public String date;
    public String money;
}
