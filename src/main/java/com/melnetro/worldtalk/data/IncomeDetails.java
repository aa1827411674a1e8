/*
 * Holds one earnings detail row in public fields that the getters and setters also wrap, and maps
 * chatType to a list row kind in getItemType. Reading or writing a field directly and going
 * through its accessor reach the same value. productNum has no accessor.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 钻石明细
 */
public class IncomeDetails implements MultiItemEntity {

    public int chatType; // 订单类型
    public long createTime; // 订单创建时间
    public int giftTotal; // 礼物数量
    public double giftUsPrice; // 礼物总价  美元
    public String headPortrait; // 头像
    public String name; // 昵称
    /**
     * Has accessors, but getItemType never reads it; only chatType and videoTime choose the row
     * kind.
     */
    public int orderType;
    public int productNum; // 产品数量
    public String talkId;
    public double usPrice; // 价格  美元
    public long videoTime; // 视频时长

    /**
     * Checks chatType in order: 1 gives 2, 3 gives 6, 2 gives 5. Any other chatType falls to
     * videoTime, giving 1 when it is 0 and 2 otherwise, so chatType 0 with videoTime 30 gives 2,
     * the same kind as chatType 1. Unlike IncomeDay, chatType 4 has no case of its own here.
     */
    @Override
    public int getItemType() {
        if (chatType == 1) {
            return 2;
        }
        if (chatType == 3) {
            return 6;
        }
        if (chatType == 2) {
            return 5;
        }
        return videoTime == 0 ? 1 : 2;
    }

    public int getChatType() {
        return chatType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGiftTotal() {
        return giftTotal;
    }

    public double getGiftUsPrice() {
        return giftUsPrice;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getTalkId() {
        return talkId;
    }

    public double getUsPrice() {
        return usPrice;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiftTotal(int giftTotal) {
        this.giftTotal = giftTotal;
    }

    public void setGiftUsPrice(double giftUsPrice) {
        this.giftUsPrice = giftUsPrice;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setUsPrice(double usPrice) {
        this.usPrice = usPrice;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }
}
