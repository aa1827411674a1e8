/*
 * Sets up the Umeng analytics and sharing SDKs and records named analytics events. preInitSdk
 * registers the app key early. initSdk then finishes setup with the market channel, WeChat, QQ and
 * Weibo credentials, and one file-provider authority. Each track method builds a new attribute
 * map, sends it under a fixed event name through MobclickAgent.onEventObject with the application
 * instance, and echoes the event to Logger. startPage and endPage bracket page views, and
 * fetchOaid hands an OAID request to UMConfigure.
 */
package app.picture.style;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.melnetro.worldtalk.app.MyApp;

import e.A.a.oaid.OaidCallback;
import app.util.ChannelUtils;
import w.huaweipay.HuaweiPayProvider;
import melnetro.basecode.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class UmengHelper {

    public static void initSdk(Context context) {
        // Uses the application instance rather than the context argument. The channel comes from
        // ChannelUtils.getMarket and the device type is phone.
        UMConfigure.init(
                MyApp.getInstance()
                , "YOUR_UMENG_APP_KEY",
                ChannelUtils.getMarket(),
                UMConfigure.DEVICE_TYPE_PHONE,
                "");

        // SDK console logging is turned off; the track methods echo their events through Logger
        // instead.
        UMConfigure.setLogEnabled(false);
        //微信分享
        if (HuaweiPayProvider.getInstance(MyApp.getInstance()).isAvailable()) {
            // This WeChat pair, like the QQ and Weibo values below, depends on whether
            // HuaweiPayProvider reports itself available. The check is made again for each
            // platform.
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        } else {
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_2", "YOUR_WECHAT_APP_SECRET_2");//微信
        }
        //qq分享
        PlatformConfig.setQQZone(
                HuaweiPayProvider.getInstance(context).isAvailable() ? "YOUR_QQ_APP_ID" : "YOUR_QQ_APP_ID_2",
                "YOUR_QQ_APP_KEY");
        //微博分享
        PlatformConfig.setSinaWeibo(
                HuaweiPayProvider.getInstance(context).isAvailable() ? "YOUR_WEIBO_APP_KEY" : "YOUR_WEIBO_APP_KEY_2",
                HuaweiPayProvider.getInstance(context).isAvailable() ? "YOUR_WEIBO_APP_SECRET" : "YOUR_WEIBO_APP_SECRET_2",
                "https://api.weibo.com/oauth2/default.html");

        // The page collection mode is set before process events are enabled and the share
        // providers are configured.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        UMConfigure.setProcessEvent(true);
        //权限适配
        Tencent.setIsPermissionGranted(true);
        // All three share platforms get one authority built from the package name: package a.b
        // gives a.b.fileprovider. A FileProvider must be registered under exactly that authority.
        String provider = context.getPackageName() + ".fileprovider";
        PlatformConfig.setWXFileProvider(provider);
        PlatformConfig.setQQFileProvider(provider);
        PlatformConfig.setSinaFileProvider(provider);


    }

    /*预初始化*/
    public static void preInitSdk() {
        //预初始化
        UMConfigure.preInit(MyApp.getInstance()
                , "YOUR_UMENG_APP_KEY", "");
    }

    //友盟记录
    public enum PersonalInforEnter {
    }

    /**
     * These labels are public and non-final, unlike the private event-name constants further down.
     */
    public static String platformFacebook = "facebook";
    public static String platformGoogle = "google";

    /**
     * 邮箱
     */
    public static String platformEmail = "邮箱";

    /**
     * 微博
     */
    public static String platformWeibo = "微博";

    /**
     * 华为
     */
    public static String platformHuawei = "华为";

    /**
     * 小米
     */
    public static String platformXiaomi = "小米";

    /**
     * 微信好友
     */
    public static String wechatName = "微信";
    /**
     * qq好友
     */
    public static String qqName = "qq";

    /**
     * trackBannerExposure and trackBannerClick map banner types 0, 1 and 2 to these labels.
     */
    public static final String bannerFirst = "Banner1";
    public static final String bannerSecond = "Banner2";
    public static final String bannerThird = "Banner3";


    public static String homePageEnter = "首页进入";
    public static String chatPageEnter = "聊天页进入";
    public static String squarePageEnter = "广场页进入";

    public static String voiceChatEvent = "语音聊天";
    public static String videoChatEvent = "视频聊天";
    public static String textChatEvent = "文字聊天";

    /**
     * Pass the same name that was given to startPage, so both calls refer to one page.
     */
    public static void endPage(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 我的页面
     */
    private static final String myPageEvent = "My_page";

    /**
     * Every track method follows this shape: a new map per call, the event sent with the
     * application instance, then a Logger line built from the event name.
     */
    public static void trackMyPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), myPageEvent, map);
        Logger.log(myPageEvent);
    }

    /**
     * 开屏页广告展示次数
     */
    private static final String openingPageExposureEvent = "Number_of_opening_page_ad_exposures";

    public static void trackOpeningAdExposure() {
        Map<String, Object> map = new HashMap<>();
        // Exposure events carry a show attribute where most other events carry click.
        map.put("show", "展示了");
        MobclickAgent.onEventObject(MyApp.getInstance(), openingPageExposureEvent, map);
        Logger.log(openingPageExposureEvent);
    }

    /**
     * 一键登录直接登录
     */
    private static final String localNumberLoginEvent = "Local_number_login";

    public static void trackLocalNumberLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), localNumberLoginEvent, map);
        // One-key login events prefix their log line with addOneKey, which sets them apart from
        // the other events in the log.
        Logger.log("addOneKey" + localNumberLoginEvent);
    }

    /**
     * 一键登录其他号码登录
     */
    private static final String otherNumberLoginEvent = "Other_number_login";

    public static void trackOtherNumberLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), otherNumberLoginEvent, map);
        Logger.log("addOneKey" + otherNumberLoginEvent);
    }

    /**
     * 显示成功
     */
    private static final String showSuccessEvent = "Show_success";

    public static void trackShowSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), showSuccessEvent, map);
        Logger.log("addOneKey" + showSuccessEvent);
    }


    /**
     * 显示失败
     */
    private static final String displayFailedEvent = "Display_failed";

    public static void trackDisplayFailed(String reason) {
        Map<String, Object> map = new HashMap<>();
        // The event name doubles as the attribute key, with the caller's reason as its value. Each
        // distinct reason becomes its own attribute value.
        map.put(displayFailedEvent, reason);
        MobclickAgent.onEventObject(MyApp.getInstance(), displayFailedEvent, map);
        Logger.log("addOneKey" + displayFailedEvent + ":" + reason);
    }

    /**
     * 登录失败
     */
    private static final String loginFailedEvent = "Login_failed";

    public static void trackLoginFailed(String reason) {
        Map<String, Object> map = new HashMap<>();
        // Same shape as trackDisplayFailed: the reason is stored under the event name itself.
        map.put(loginFailedEvent, reason);
        MobclickAgent.onEventObject(MyApp.getInstance(), loginFailedEvent, map);
        Logger.log("addOneKey" + loginFailedEvent + ":" + reason);
    }


    /**
     * 三方点击来源
     */
    private static final String threePartyLoginEvent = "Three_party_login";

    /**
     * Records the login source passed as form under the Enter key, next to the fixed click
     * attribute.
     */
    public static void trackThreePartyLogin(@NonNull String form) {
        Map<String, Object> map = new HashMap<>();
        map.put("Enter", form);
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), threePartyLoginEvent, map);
        Logger.log("addOneKeyThreePartyEnter:" + form);
    }

    /**
     * 开屏页点击量
     */
    private static final String openingPageClickEvent = "Clicks_on_the_opening_page";

    public static void trackOpeningClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), openingPageClickEvent, map);
        Logger.log(openingPageClickEvent);
    }

    /**
     * 广告展示次数
     */
    private static final String homepageAdExposureEvent = "Homepage_ad_impressions";

    public static void trackBannerExposure(int type, int position) {
        Map<String, Object> map = new HashMap<>();
        // Unknown types keep the Banner1 default. Example: type 1 at position 0 sends Exposure
        // Banner2 and position 1, because positions are reported one-based.
        String exposure = bannerFirst;
        switch (type) {
            case 0:
                exposure = bannerFirst;
                break;
            case 1:
                exposure = bannerSecond;
                break;
            case 2:
                exposure = bannerThird;
                break;
        }
        map.put("Exposure", exposure);
        map.put("position", position + 1);
        MobclickAgent.onEventObject(MyApp.getInstance(), homepageAdExposureEvent, map);
        Logger.log(homepageAdExposureEvent);
    }

    /**
     * 广告点击次数
     */
    private static final String homepageAdClickEvent = "Homepage_ad_clicks";

    public static void trackBannerClick(int type, int position) {
        // Same mapping as trackBannerExposure, sent under Click_on. Example: type 2 at position 4
        // gives Banner3 and position 5.
        String clickOn = bannerFirst;
        switch (type) {
            case 0:
                clickOn = bannerFirst;
                break;
            case 1:
                clickOn = bannerSecond;
                break;
            case 2:
                clickOn = bannerThird;
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Click_on", clickOn);
        map.put("position", position + 1);
        MobclickAgent.onEventObject(MyApp.getInstance(), homepageAdClickEvent, map);
        Logger.log(homepageAdClickEvent);
    }

    /**
     * 广告展示
     */
    private static final String impressionClickEvent = "Impression_clicks";

    /**
     * Impression clicks and purchases are separate events, each carrying only the fixed click
     * attribute.
     */
    public static void trackImpressionClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), impressionClickEvent, map);
        Logger.log(impressionClickEvent);
    }

    /**
     * 广告购买
     */
    private static final String impressionPurchaseEvent = "Impression_purchases";

    public static void trackImpressionPurchase() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), impressionPurchaseEvent, map);
        Logger.log(impressionPurchaseEvent);
    }

    /**
     * 首页
     */
    private static final String homeEvent = "Home";

    /**
     * Home, chat, square and fate page visits each go out as their own event, not as one event
     * with a page attribute.
     */
    public static void trackHomePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), homeEvent, map);
        Logger.log(homeEvent);
    }

    /**
     * 聊天页
     */
    private static final String chatPageEvent = "Chat_page";

    public static void trackChatPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), chatPageEvent, map);
        Logger.log(chatPageEvent);
    }

    /**
     * 广场页面
     */
    private static final String squarePageEvent = "Square_page";

    public static void trackSquarePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), squarePageEvent, map);
        Logger.log(squarePageEvent);
    }

    /**
     * 缘分页
     */
    private static final String fatePageEvent = "Fate_page";

    public static void trackFatePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), fatePageEvent, map);
        Logger.log(fatePageEvent);
    }

    /**
     * 个人信息页入口
     */
    private static final String personalInfoEnterEvent = "Click_to_enter_the_personal_information_page";

    /**
     * The entry source goes under Enter, and the log line joins the event name and the source with
     * a colon.
     */
    public static void trackPersonalInfoEnter(@NonNull String form) {
        Map<String, Object> map = new HashMap<>();
        map.put("Enter", form);
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), personalInfoEnterEvent, map);
        Logger.log(personalInfoEnterEvent + ":" + form);
    }

    /**
     * 个人信息页底部按钮点击
     */
    private static final String profileBottomButtonEvent = "Click_the_button_at_the_bottom_of_the_profile_page";

    public static void trackProfileButton() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), profileBottomButtonEvent, map);
        Logger.log(profileBottomButtonEvent);
    }


    /**
     * 个人信息页底部展开按钮
     */
    private static final String personalInfoExpandEvent = "Button_expand_operation_at_the_bottom_of_personal_information_page";

    public static void trackPersonalInfoExpand(String method) {
        Map<String, Object> map = new HashMap<>();
        map.put("Enter", method);
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), personalInfoExpandEvent, map);
        // The log line appends the method directly to the event name, with no separator.
        Logger.log(personalInfoExpandEvent + method);
    }

    /**
     * 推荐卡片点击事件
     */
    private static final String recommendedCardClickEvent = "Recommended_card_clicks";

    /**
     * Card clicks and video invites from a recommended card are separate events with the same
     * attributes.
     */
    public static void trackRecommendCardClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), recommendedCardClickEvent, map);
        Logger.log(recommendedCardClickEvent);
    }

    /**
     * 推荐卡片发起视频
     */
    private static final String recommendCardVideoEvent = "Recommend_card_to_initiate_video";

    public static void trackVideoInvite() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), recommendCardVideoEvent, map);
        Logger.log(recommendCardVideoEvent);
    }

    /**
     * 虚拟主播连接
     */
    private static final String virtualBoxConnectedEvent = "Virtual_anchor_box_connected";

    /**
     * Connect and reject on the virtual anchor box are separate events, each with only the click
     * attribute.
     */
    public static void trackVirtualBoxConnected() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), virtualBoxConnectedEvent, map);
        Logger.log(virtualBoxConnectedEvent);
    }

    /**
     * 虚拟主播拒绝
     */
    private static final String virtualBoxRejectedEvent = "Virtual_anchor_box_rejection";

    public static void trackVirtualBoxRejected() {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), virtualBoxRejectedEvent, map);
        Logger.log(virtualBoxRejectedEvent);
    }

    /*获取OAID封装*/
    public static void fetchOaid(Context context, OaidCallback callback) {
        // Nothing is returned; any OAID reaches the caller only through the callback wrapped here.
        UMConfigure.getOaid(context, new OaidListenerForwarder(callback));
    }
}
