/*
 * Holds one day's summary row and chooses its list row kind from chatType, falling back to the
 * video time total when chatType matches no case.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 钻石分类统计
 */
public class IncomeDay implements MultiItemEntity {

    public int chatType; // 订单类型
    public long videoTimeTotal; // 时长
    public String everyday; // 日期
    public int diaTotal; // 钻石数

    /**
     * chatType 1 or 3 gives kind 3, and 2 or 4 gives kind 4. Any other chatType gives 4 when
     * videoTimeTotal is 0 and 3 otherwise, so chatType 0 with a total of 120 gives 3.
     */
    @Override
    public int getItemType() {
        if (chatType == 1
                || chatType == 3) {
            return 3;
        }
        else if (chatType == 2
                || chatType == 4) {
            return 4;
        }
        else {
            return videoTimeTotal == 0 ? 4 : 3;
        }
    }
}
