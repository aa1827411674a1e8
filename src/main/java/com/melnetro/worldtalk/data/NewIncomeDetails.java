/*
 * One income record for a single call or gift. Its data is exposed both as public fields and
 * through getters and setters. Its list item type comes from chatType, with the call length as
 * fallback.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewIncomeDetails implements MultiItemEntity {

    /**
     * 视频通话主播talkId
     */
    public String talkId;
    /**
     * 本次视频时长
     */
    public long videoTime;
    /**
     * 本次收益美元
     */
    public double usPrice;
    /**
     * 创建时间
     */
    public long createTime;

    public String headPortrait;
    public String name;

    /**
     * 记录类型
     */
    public int chatType;
    /**
     * 订单类型
     */
    public int orderType;
    /**
     * These public fields are the same storage the accessors read and write; productNum has no
     * accessor.
     */
    public int giftTotal;
    public double giftUsPrice;
    public int productNum;

    @Override
    public int getItemType() {
        // chatType 4 gives 1, and 1, 2 or 3 give 2. Other values use videoTime, so chatType 5 with
        // videoTime 30 gives 2 and with 0 gives 1. This mapping differs from NewIncomeDay, where
        // chatType 3 gives 3 and 4 is grouped with 1 and 2, so the two rules need separate edits.
        if (chatType == 4) {
            return 1;
        } else if (chatType == 1 || chatType == 2 || chatType == 3) {
            return 2;
        } else {
            // 其他记录类型按是否有视频时长区分
            return videoTime == 0 ? 1 : 2;
        }
    }


    public int getGiftTotal() {
        return giftTotal;
    }

    public void setGiftTotal(int giftTotal) {
        this.giftTotal = giftTotal;
    }

    public double getGiftUsPrice() {
        return giftUsPrice;
    }

    public void setGiftUsPrice(double giftUsPrice) {
        this.giftUsPrice = giftUsPrice;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Kept as a double here, while NewIncomeDay holds its dollar amounts as float.
     */
    public double getUsPrice() {
        return usPrice;
    }

    public void setUsPrice(double usPrice) {
        this.usPrice = usPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
