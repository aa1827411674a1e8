package com.melnetro.worldtalk.data;

/**
 * One trade sent to the trade gateway. It is serialized with Gson, encrypted and wrapped in
 * TradeGatewayWrapInfo, so the field names are the JSON keys.
 */
public class TradeGatewayInfo {
    public int type;            // 交易类型
    public String talkId;       // 发起人
    public int payType;         // 支付类型 / 产品类别
    public String productCode;  // 产品编码或渠道
    public String relationId;   // 关联对象：订单号、对方 talkId、视频 id 等
    public Long dynamicId;      // 动态 id
    public Long imageId;        // 图片 id
    public String couponId;     // 优惠券 id
    public String country;      // 打赏动态时的国家
    public String imageUrl;     // 打赏动态时的动态内容

    public TradeGatewayInfo(int type, String talkId, int payType, String productCode,
                            String relationId, Long dynamicId, Long imageId) {
        this.type = type;
        this.talkId = talkId;
        this.payType = payType;
        this.productCode = productCode;
        this.relationId = relationId;
        this.dynamicId = dynamicId;
        this.imageId = imageId;
    }

    public TradeGatewayInfo(int type, String talkId, int payType, String productCode,
                            String relationId, Long dynamicId, Long imageId, String couponId) {
        this(type, talkId, payType, productCode, relationId, dynamicId, imageId);
        this.couponId = couponId;
    }
}
