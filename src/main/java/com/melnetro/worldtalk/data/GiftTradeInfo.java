package com.melnetro.worldtalk.data;

public class GiftTradeInfo {
    public String giftCode;             // 礼物编码
    public String sendTalkId;           // 赠送人
    public String name;                 // 赠送人昵称
    public String headPortrait;         // 赠送人头像
    public String receiveTalkId;        // 接收人
    public String receiveName;          // 接收人昵称
    public String receiveHeadPortrait;  // 接收人头像
    public int giftNumber;              // 礼物数量
    public int diaNumber;               // 钻石数量
    public long createTime;             // 时间戳
}
