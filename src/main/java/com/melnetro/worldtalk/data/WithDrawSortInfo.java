/*
 * One selectable withdrawal amount. count and money are kept as strings, and selected marks the
 * chosen row.
 */
package com.melnetro.worldtalk.data;

public class WithDrawSortInfo {
    public String count;     // 提现数量
    public String money;     // 可兑换金额
    public boolean selected;

    public WithDrawSortInfo(String count, String money, boolean selected) {
        this.count = count;
        this.money = money;
        this.selected = selected;
    }
}
