/*
 * Carries the parameters of one payment request: the pay method, the subject, body and price shown
 * to the user, the store product code, the order and goods types, the channel and the chat id. The
 * constructor fills eight of these. Price, uid and the Alipay flag are set afterwards through
 * setters, so they stay null or false until then. The constants name the numeric codes for pay
 * types, order types and channels.
 */
package melnetro.basecode.data;

public class PayGateWayInfo {

    public int payType; //支付方式  1 alipay 2 wechatpay  3 google_iap
    public String subject;//前端支付的标题
    public String body;//前端支付的描述信息
    public String price;//前端支付的价格，例如6.99
    public String productCode;//谷歌iap的sku code
    public int orderType;//1=充值 2=购买VIP 5=发送翻译
    public int goodsType;
    /**
     * The same number recurs across the constant groups (6 is a pay type, a channel and an
     * activity-bag code), so a code only means something next to the field it is compared with.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_BLUE_DIAMOND_RECHARGE = 10;
    public static final int PAY_TYPE_GOOGLE = 3;
    public static final int PAY_TYPE_APPLE = 4;
    public static final int PAY_TYPE_PAYPAL = 5;
    public static final int PAY_TYPE_Hua_Wei = 6;  //华为支付
    public static final int PAY_TYPE_PAYPAL_H5 = 7;//h5 paypal
    public static final int PAY_TYPE_PAYPAL_XIAO_MI = 8;//paypal (小米渠道包)
    public static final int PAY_TYPE_PAYPAL_XIAO_MI_WECHAT = 9;//微信 (小米渠道包)
    public static final int PAY_ORDER_TYPE_RECHARGE = 1;  //1-买钻石
    public static final int PAY_ORDER_TYPE_VIP = 2;  //2-买vip
    public static final int PAY_ORDER_TYPE_TRANSLATION = 5;  //5 -视频翻译
    public static final int PAY_TYPE_BECOME_CHATTER = 11;//成为聊手
    public static final int PAY_ORDER_TYPE_BECOME_CHATTER = 28;//成为聊手
    public static final int PAY_CHANNEL_VIDEO_TRANSLATE = 3;//视频翻译
    public static final int PAY_CHANNEL_EXPOSE = 4;//曝光率
    public static final int PAY_CHANNEL_LIKE = 5;//送心
    public static final int PAY_CHANNEL_REVERT = 6;//增加回复率
    public static final int PAY_ACTIVITY_BAG = 6;//运营活动礼包
    public static final int PAY_CHANNEL_LIGHT = 7;//点亮图标
    public static final int PAY_CHANNEL_PRIVATE_PHOTO = 8;//查看私密照
    public static final int PAY_CHANNEL_NORMAL = 9;//正常购买
    public static final int PAY_CHANNEL_FREE_LIKE_BUY_VIP = 11;//免费点赞
    public static final int PAY_CHANNEL_ACTIVITY_BAG = 26;//运营活动礼包
    public static final int PAY_CHANNEL_SAY_HI_LIST = 27;//打招呼列表
    public static final int PAY_CHANNEL_BECOME_CHATTER = 28;//成为聊手
    public static final int PAY_CHANNEL_TICKED = 31;//门票

    public static final int PAY_NEW_USER_VALUE_PACK = 35;//新用户价值礼包
    public static final int PAY_CHANNEL_NEW_USER_VALUE_PACK = 35;//新用户价值礼包

    /**
     * The constructor does not set these: isAli stays false and uid stays null until setAli and
     * setUid are called.
     */
    private boolean isAli;
    private String uid;


    public int channel;//渠道
    public String talkId;//聊天id

    /**
     * Parameters come in a different order from the fields (talkId and channel before
     * productCode), so call sites must follow this signature, not the field list.
     */
    public PayGateWayInfo(int payType, String subject, String talkId, int channel,
                          String productCode, int goodsType, int orderType, String body
    ) {
        this.payType = payType;
        this.subject = subject;
        this.talkId = talkId;
        this.channel = channel;
        this.productCode = productCode;
        this.goodsType = goodsType;
        this.orderType = orderType;
        this.body = body;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAli() {
        return isAli;
    }

    public void setAli(boolean ali) {
        isAli = ali;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }
}
