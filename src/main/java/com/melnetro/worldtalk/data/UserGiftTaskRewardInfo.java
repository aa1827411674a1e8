/*
 * Holds one page of a user's reward records: the record list, per-date counts, the next page
 * number and the total count, read and written through plain getters and setters.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;

/**
 * 查询用户佣金记录
 */

public class UserGiftTaskRewardInfo {


    /**
     * A list of LuckDateInfo entries that stays null until set, so code iterating it should expect
     * null.
     */
    private ArrayList<LuckDateInfo> counts;
    /** 下一页  */
    private int nextPage;
    /** 佣金集合  */
    private ArrayList<GiftBagTaskRewardRecordInfo> rewardList;
    /** 总条数  */
    private int total;

    public ArrayList<LuckDateInfo> getCounts() {
        return counts;
    }

    public int getNextPage() {
        return nextPage;
    }

    public ArrayList<GiftBagTaskRewardRecordInfo> getRewardList() {
        return rewardList;
    }

    public int getTotal() {
        return total;
    }

    public void setCounts(ArrayList<LuckDateInfo> counts) {
        this.counts = counts;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setRewardList(ArrayList<GiftBagTaskRewardRecordInfo> rewardList) {
        this.rewardList = rewardList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
