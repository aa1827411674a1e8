/*
 * One day's income row whose list item type depends on chatType and the day's video time.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewIncomeDay implements MultiItemEntity {
    public int diaTotal;// 蓝钻收益
    public int productNum;

    /** 本日视频通话时长 */
    public long videoTimeTotal;

    public float videoUsPrice;// 视频美金

    /** 礼物美金收益 */
    public float giftUsPrice;
    /**
     * 收益总数美元
     */
    public float totalUsPrice;
    /**
     * 记录类型
     */
    public int chatType;
    /**
     * 订单类型
     */
    public int orderType;
    public String everyday;
    
    @Override
    public int getItemType() {
        // chatType 3 gives 3, and 1, 2 or 4 give 4. Any other chatType falls back to
        // videoTimeTotal: chatType 0 with videoTimeTotal 120 gives 3, and with 0 it gives 4.
        if (chatType == 3) {
            return 3;
        } else if (chatType == 2 || chatType == 4 || chatType == 1) {
            return 4;
        } else {
            // 其他记录类型按是否有视频时长区分
            return videoTimeTotal == 0 ? 4 : 3;
        }
    }
}
