/*
 * Holds one record of app usage tallies together with device and user details: int counts for
 * screens, clicks, logins, registration steps, publishing, video play and purchases, plus a few
 * durations kept in the same int form. The String-time constructor stamps the current time and
 * fills device, version, channel and user fields from the running app, leaving every tally at
 * zero. The all-field constructor and the no-argument constructor read no app state; they take
 * every value as given or leave it at its default. A tally is changed by reading it and writing
 * back a new value, through either the public field or its getter and setter, since both reach the
 * same storage. A Long id, null until assigned, identifies the record.
 */
package com.melnetro.worldtalk.greendao.gen.data;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.util.ChannelUtils;
import app.util.PermissionUtils;

/**
 * Keeps no invariants of its own: no setter validates or clamps, so negative counts, null strings
 * and any timestamp are stored exactly as passed.
 */
public class AppCountInfo {

    /**
     * The String-time constructor fills this from System.currentTimeMillis(), so for records built
     * that way it holds milliseconds since the Unix epoch; the no-argument constructor leaves it
     * at 0 and the all-field constructor takes it as given.
     */
    public long timeStamp;//时间戳

    /**
     * Filled by its own System.currentTimeMillis() call right after timeStamp, so the two can
     * differ by a millisecond or more at construction; nothing in this class keeps them in step
     * afterwards.
     */
    public long timeStamp1H;//时间戳

    /**
     * Boxed so it can be null; only setId and the all-field constructor assign it, and the
     * String-time constructor leaves it null.
     */
    private Long id;

    /**
     * Text taken verbatim from the constructor argument or setTime; no format is checked here and
     * the timestamps are not derived from it.
     */
    public String time;//日期

    /**
     * Each tally below is a plain int that starts at 0 in the String-time constructor; nothing
     * here checks for overflow, so adding 1 to Integer.MAX_VALUE (2147483647) gives -2147483648.
     */
    public int pushLoading;//1：推送启动次数
    /**
     * Kept apart from countAllNoSplash two lines below; neither value is computed from the other
     * anywhere in this class.
     */
    public int countNotifyNoSplash;//2：点击通知无闪屏页进入次数
    public int appStart;//3：闪屏页进入次数
    public int countAllNoSplash;//4：总次数点击通知无闪屏页进入次数
    public int homePage;//5：首页进入次数
    public int cutHomePage;//6：首页切换次数
    /**
     * A duration held in an int like the counts around it; this class fixes no unit for it and
     * does no arithmetic on it.
     */
    public int homePageStay;//7：首页停留时间
    public int searchEdgeClick;//8：搜素边界无匹配认为进入次数
    public int matchSuccessCount; // 9:匹配成功 进入次数
    public int searchEdgeStay;//10：搜索边界停留时间
    public int doNotLike;//11：不喜欢进入次数
    public int like; //12:喜欢进入次数
    public int exposureClick;//13：曝光列表认为点击次数
    public int exposurePay;//14：曝光付费认为次数
    public int slide;// 15:滑动
    public int undo;//16:反悔
    public int undoOk;//17:反悔购买点击进入
    public int clickTalk;//18:首页点击立即聊天
    public int goOnSearchEdge;//19:搜索边界继续搜索
    /**
     * likedPairing and sidesLikedPairing are two independent fields; one is never derived from or
     * added to the other here.
     */
    public int likedPairing;//20 喜欢配对成功
    public int sidesLikedPairing; // 21:双方喜欢配对成功
    public int homeCircleClick;//22 首页点击圈子
    public int tabCircleClick;//23 底部tab 圈子
    /**
     * Stored as int, but getCircleStay widens it to long on read while setCircleStay still accepts
     * only int.
     */
    public int circleStay;//24 圈子界面停留时长
    public int messagePushClickCount; // 25:点击消息推送次数
    public int messageTabSelectCount; // 26:底部TAB消息按钮使用次数
    /**
     * Same pattern as circleStay: int storage, a long-typed getter and an int-typed setter.
     */
    public int  messageTabShowDuration; // 27: 底部消息界面停留时间
    public int meTabSelectCount; // 28:底部TAB我的按钮使用次数

    /**
     * The six cut fields carry no slot number, and the numbered comments jump from 28 to 35 around
     * them; each is a plain int tally with its own getter and setter, filled in the all-field
     * constructor right after meTabSelectCount.
     */
    public int cutUkraine;
    public int cutEA;
    public int cutKKC;
    public int cutCLS;
    public int cutSA;
    public int cutRESTS;

    /**
     * Numbering resumes here after the six unnumbered cut fields; the slot numbers are only labels
     * in comments and are not used by any code in this class.
     */
    public int homeTabHiClickCount; // 35:点击首页打招呼次数

    public int circleWorldActionCount; // 36:点击圈子切换全球功能按钮次数
    public int circleFriendsActionCount; // 37:点击圈子切换好友功能次数
    public int dynamicStateLike; // 38:点击点赞次数

    public int dynamicStateOneComment; // 39:点击评论次数
    public int dynamicStateSecondComment;//40:点击按回复评论的次数
    public int circleCommentLikeCount; // 41:点击评论点赞次数

    public int dynamicShareComment;//42 点击分享评论次数
    /**
     * Success and failure are counted in separate fields; their sum is not stored anywhere in this
     * class.
     */
    public int dynamicStateRewardSuccessful; // 43:打赏成功次数
    public int dynamicStateRewardFailure; // 44:打赏失败次数
    public int privatePhotosClick; // 45:点击高价私密照片次数

    public int privatePhotosCancel;//46:关闭付款弹窗
    public int privatePhotosOk;//47:点击请求解锁
    public int circlePrivatePhotoUnlockCount; // 48:点击好友私照解锁次数

    public int infoText;//49:点击发文本
    public int infoVoice;//50:点击发语音
    public int infoVideo;//51:点击发视频

    /**
     * The only tally in its block without a slot number, so the sequence goes from 51 to 53 around
     * it; it starts at 0 and changes only through its setter, the public field or the all-field
     * constructor.
     */
    public int chatUser; // 聊天用户量

//    注册流程
    public int setPassWordLogin; // 53:设置密码 点击登录
    public int appStartBootPage;//54：打开app引导页
    public int phoneOrEmailRegisterCount;//55：手机或邮箱注册成功数
    public int qqLoginCount;//56：qq登录次数
    public int qqRegisterCount;//57：qq注册成功数
    public int weixinLoginCount;//58：微信登录次数
    public int weixinRegisterCount;//59：微信注册成功数
    public int weiboLoginCount;//60：微博登录次数
    public int weiboRegisterCount;//61：微博注册成功数
    public int faceBookLoginCount;//62：Facebook登录次数
    public int faceBookRegisterCount;//63：Facebook注册成功数
    public int twitterLoginClick;//64：推特点击登录
    public int twitterRegisterCount;//65：推特注册成功数
    public int googleLoginCount;//66：Google登录次数
    public int googleRegisterCount;//67：Google注册成功数
    public int registerAndCompleteInfoSelectSimpleCountryCount;//68：选择简易国家页调用次数
    public int uploadHeadPortrait;//69: 上传头像
    /**
     * Despite the ID in its name this is an int tally like its neighbours, not an identifier
     * string.
     */
    public int inviterID;//70:成功填写邀请人ID

    public int pubDynamicIn;//71:发布圈子入口
    public int myPubDynamicIn;//72:我发布的圈子入口
    public int publicCircleEnterFromPersonalInfo;//73:从资料页的发布入口进入圈子页
    public int publicCircleResultSuccessCount;//74:圈子页发布成功
    public int publicCircleResultCancelCount; // 75:取消编辑
    public int publishCommon;//76:带文字发布动态数
    public int publishImage;//77:带图片发布动态数
    public int publishVideo;//78:带视频发布动态数

    public int privatePhotosRelease;//79:高价私密照片发布数
    public int privatePhotosLock;//80:高价私密照片有锁发布数

    public int videoPlay;//81:观看视屏点击次数
    /**
     * Holds a total time in an int next to the WiFi play counts; unlike circleStay, both its
     * getter and setter use int.
     */
    public int circleVideoPlayNoWifiDuration;//82:非WiFi环境下视频播放总时长
    public int circleVideoPlayWifiCount;//83:WiFi环境下视频播放次
    public int videoPlayWifi;//84:WiFi环境下点击视频次

    public int registerStepLanguageAndCitizenship;//85:注册步骤:语言及国籍
    public int registerStepCompleteInfo;//86:注册步骤:完善信息
    public int sendPhoneCode;//87:注册界面发送短信验证码
    public int sendPhoneCodeRegain;//88:注册界面重新发送短信验证码
    public int sendEmailCode;//89:注册界面发送邮箱验证码
    public int sendEmailCodeRegain;//90:注册界面重新发送邮箱证吗
    public int registerStepVerifyCode;//91:注册步骤:验证码
    public int registerStepLogin;//92: 注册界面点击登录

    public int shareLink; // 93:分享链接
    public int login;//94:登录次数

    public int perfectionLogin; //95:登录界面点击完善资料成功

    //    APP内购
    public int likePaid;//96:喜欢付费
    /**
     * A different field from exposurePay: both exist, with separate getters, setters and
     * constructor slots, so passing one where the other is meant still compiles.
     */
    public int exposurePaid;//97:曝光付费
    public int privatePhotosPaid;//98:高价私密照片付费
    public int videoPaid;//99:视屏付费
    public int myVipPaid;//100:我的VIP付费
    public int privatePaid;//101:私聊特权付费
    public int backoutVipPay;//102:反悔VIP付费
    public int lightVipPay;//103:点亮VIP付费
    public int dynamicPaid;//104:动态悬赏付费
    /**
     * pay, drillPay and cashPay are three independent tallies; pay is not computed as the sum of
     * the other two.
     */
    public int pay;//105:支付管理页支付
    public int drillPay;//106:钻石支付
    public int cashPay;//107:现金支付

    public int activityClick;//108 活动页面点击
    public int activityClose;//109 活动页面关闭
    public int versionSmall;//110 小版本更新
    public int versionMiddleClose;//111 中版本更新关闭
    public int versionMiddleUpgrade;//112 中版本更新升级
    public int versionBigUpgrade;//113 大版本升级


    // 公共参数
    public String imei; // 设备号
    /**
     * Taken from AppCountInfoManage.getVersionName() at construction and not refreshed afterwards.
     */
    public String version; // 版本名
    /**
     * Set to the literal "Android" by the String-time constructor; the no-argument constructor
     * leaves it null.
     */
    public String system; // 操作系统
    public String channel; // 渠道标识
    /**
     * Copied from the current UserInfo at construction; stays null when MyApp returns no user info
     * at that moment.
     */
    public String country; // 用户所在国家
    /**
     * Filled together with country from the same UserInfo, so both are set or both stay null for
     * records made by the String-time constructor.
     */
    public String talkId; // Id



    /**
     * Builds a fresh record for the given time: both timestamps from the clock, device and build
     * details from MyApp, PermissionUtils, AppCountInfoManage and ChannelUtils, and the user
     * fields only when a UserInfo exists. Every tally keeps the Java default of 0 and id stays
     * null. Because it reads live app state, two records built at different moments can carry
     * different version, channel or user values, and using it to rebuild a saved record would
     * replace the saved details with current ones.
     */
    public AppCountInfo(String time) {
        this.time = time;

        // Two separate clock reads are made here rather than one shared value, which is why
        // timeStamp and timeStamp1H may not match exactly.
        timeStamp = System.currentTimeMillis();
        timeStamp1H = System.currentTimeMillis();
        // getImei receives the application object from MyApp.getInstance(); whatever it returns is
        // stored without a check.
        imei =  PermissionUtils.getImei(MyApp.getInstance());
        version = AppCountInfoManage.getVersionName();
        // A fixed literal, so every record made by this constructor reports the same system string
        // whatever device it runs on.
        system = "Android";
        // The channel comes from ChannelUtils.getBuriedPointChannel() at this moment; setChannel
        // is the only later way to change it.
        channel = ChannelUtils.getBuriedPointChannel();
        // UserInfo is fetched once and reused for both fields, so country and talkId come from the
        // same user object.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Without this check a null UserInfo would throw NullPointerException on getCountry();
        // with it, when getUserInfo returns null, getCountry() and getTalkId() both read back
        // null.
        if (userInfo != null) {
            country = userInfo.getCountry();
            talkId = userInfo.getTalkId();
        }
    }

    /**
     * Like every getter here, this returns the public field as it is, with no copy or default, so
     * reading the field directly gives the same value; getters and setters are ordered by field
     * name, not by the slot numbers in the field comments.
     */
    public int getActivityClick() {
        return this.activityClick;
    }

    public int getActivityClose() {
        return this.activityClose;
    }

    /**
     * appStart and appStartBootPage are separate tallies with separate getters; neither is derived
     * from the other.
     */
    public int getAppStart() {
        return this.appStart;
    }

    public int getAppStartBootPage() {
        return this.appStartBootPage;
    }

    public int getBackoutVipPay() {
        return this.backoutVipPay;
    }

    public int getCashPay() {
        return this.cashPay;
    }

    /**
     * Returns what ChannelUtils.getBuriedPointChannel gave at construction, or a later value from
     * setChannel, null included.
     */
    public String getChannel() {
        return this.channel;
    }

    public int getChatUser() {
        return this.chatUser;
    }

    public int getCircleCommentLikeCount() {
        return this.circleCommentLikeCount;
    }

    public int getCircleFriendsActionCount() {
        return this.circleFriendsActionCount;
    }

    public int getCirclePrivatePhotoUnlockCount() {
        return this.circlePrivatePhotoUnlockCount;
    }

    /**
     * Widens the int field to long on return, so a stored 90 comes back as 90L; the setter takes
     * int, so no value above Integer.MAX_VALUE can be stored even though this return type could
     * hold one.
     */
    public long getCircleStay() {
        return this.circleStay;
    }

    /**
     * Returns int, unlike getCircleStay, though both fields hold durations.
     */
    public int getCircleVideoPlayNoWifiDuration() {
        return this.circleVideoPlayNoWifiDuration;
    }

    public int getCircleVideoPlayWifiCount() {
        return this.circleVideoPlayWifiCount;
    }

    public int getCircleWorldActionCount() {
        return this.circleWorldActionCount;
    }

    public int getClickTalk() {
        return this.clickTalk;
    }

    /**
     * Reads countAllNoSplash only; the notify count in the next getter is a separate field and is
     * not added in.
     */
    public int getCountAllNoSplash() {
        return this.countAllNoSplash;
    }

    public int getCountNotifyNoSplash() {
        return this.countNotifyNoSplash;
    }

    /**
     * Null for records made by the no-argument constructor, or by the String-time constructor when
     * no UserInfo was present.
     */
    public String getCountry() {
        return this.country;
    }

    /**
     * One of the six unnumbered cut tallies; each cut getter reads its own field, and none is
     * derived from the others or from cutHomePage.
     */
    public int getCutCLS() {
        return this.cutCLS;
    }

    public int getCutEA() {
        return this.cutEA;
    }

    /**
     * cutHomePage is a numbered tally of its own and is not a total of the six cut fields that
     * sort around it.
     */
    public int getCutHomePage() {
        return this.cutHomePage;
    }

    public int getCutKKC() {
        return this.cutKKC;
    }

    public int getCutRESTS() {
        return this.cutRESTS;
    }

    public int getCutSA() {
        return this.cutSA;
    }

    public int getCutUkraine() {
        return this.cutUkraine;
    }

    public int getDoNotLike() {
        return this.doNotLike;
    }

    public int getDrillPay() {
        return this.drillPay;
    }

    public int getDynamicPaid() {
        return this.dynamicPaid;
    }

    public int getDynamicShareComment() {
        return this.dynamicShareComment;
    }

    public int getDynamicStateLike() {
        return this.dynamicStateLike;
    }

    public int getDynamicStateOneComment() {
        return this.dynamicStateOneComment;
    }

    public int getDynamicStateRewardFailure() {
        return this.dynamicStateRewardFailure;
    }

    /**
     * Reads only the success count; getDynamicStateRewardFailure reads the other half, and no
     * total of the two exists here.
     */
    public int getDynamicStateRewardSuccessful() {
        return this.dynamicStateRewardSuccessful;
    }

    public int getDynamicStateSecondComment() {
        return this.dynamicStateSecondComment;
    }

    public int getExposureClick() {
        return this.exposureClick;
    }

    /**
     * Reads exposurePaid; the very next getter reads exposurePay, a different field, so the two
     * names are easy to mix up when wiring callers.
     */
    public int getExposurePaid() {
        return this.exposurePaid;
    }

    public int getExposurePay() {
        return this.exposurePay;
    }

    public int getFaceBookLoginCount() {
        return this.faceBookLoginCount;
    }

    public int getFaceBookRegisterCount() {
        return this.faceBookRegisterCount;
    }

    public int getGoOnSearchEdge() {
        return this.goOnSearchEdge;
    }

    public int getGoogleLoginCount() {
        return this.googleLoginCount;
    }

    public int getGoogleRegisterCount() {
        return this.googleRegisterCount;
    }

    public int getHomeCircleClick() {
        return this.homeCircleClick;
    }

    public int getHomePage() {
        return this.homePage;
    }

    public int getHomePageStay() {
        return this.homePageStay;
    }

    public int getHomeTabHiClickCount() {
        return this.homeTabHiClickCount;
    }

    /**
     * Returns null for records made by the String-time or no-argument constructor until setId
     * runs; unboxing that null to a long throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Returns the value captured at construction or set later, unchecked and possibly null.
     */
    public String getImei() {
        return this.imei;
    }

    public int getInfoText() {
        return this.infoText;
    }

    public int getInfoVideo() {
        return this.infoVideo;
    }

    public int getInfoVoice() {
        return this.infoVoice;
    }

    /**
     * Returns an int tally, not an identifier, despite the ID suffix.
     */
    public int getInviterID() {
        return this.inviterID;
    }

    public int getLightVipPay() {
        return this.lightVipPay;
    }

    public int getLike() {
        return this.like;
    }

    /**
     * likePaid counts separately from like; reading one tells nothing about the other.
     */
    public int getLikePaid() {
        return this.likePaid;
    }

    public int getLikedPairing() {
        return this.likedPairing;
    }

    public int getLogin() {
        return this.login;
    }

    public int getMatchSuccessCount() {
        return this.matchSuccessCount;
    }

    public int getMeTabSelectCount() {
        return this.meTabSelectCount;
    }

    public int getMessagePushClickCount() {
        return this.messagePushClickCount;
    }

    public int getMessageTabSelectCount() {
        return this.messageTabSelectCount;
    }

    /**
     * Widens the int field to long, mirroring getCircleStay; setMessageTabShowDuration still takes
     * int.
     */
    public long getMessageTabShowDuration() {
        return this.messageTabShowDuration;
    }

    public int getMyPubDynamicIn() {
        return this.myPubDynamicIn;
    }

    public int getMyVipPaid() {
        return this.myVipPaid;
    }

    /**
     * Reads pay alone; drillPay and cashPay are separate fields and are not summed into it.
     */
    public int getPay() {
        return this.pay;
    }

    public int getPerfectionLogin() {
        return this.perfectionLogin;
    }

    public int getPhoneOrEmailRegisterCount() {
        return this.phoneOrEmailRegisterCount;
    }

    public int getPrivatePaid() {
        return this.privatePaid;
    }

    public int getPrivatePhotosCancel() {
        return this.privatePhotosCancel;
    }

    public int getPrivatePhotosClick() {
        return this.privatePhotosClick;
    }

    public int getPrivatePhotosLock() {
        return this.privatePhotosLock;
    }

    public int getPrivatePhotosOk() {
        return this.privatePhotosOk;
    }

    public int getPrivatePhotosPaid() {
        return this.privatePhotosPaid;
    }

    public int getPrivatePhotosRelease() {
        return this.privatePhotosRelease;
    }

    public int getPubDynamicIn() {
        return this.pubDynamicIn;
    }

    public int getPublicCircleEnterFromPersonalInfo() {
        return this.publicCircleEnterFromPersonalInfo;
    }

    public int getPublicCircleResultCancelCount() {
        return this.publicCircleResultCancelCount;
    }

    public int getPublicCircleResultSuccessCount() {
        return this.publicCircleResultSuccessCount;
    }

    public int getPublishCommon() {
        return this.publishCommon;
    }

    public int getPublishImage() {
        return this.publishImage;
    }

    public int getPublishVideo() {
        return this.publishVideo;
    }

    public int getPushLoading() {
        return this.pushLoading;
    }

    public int getQqLoginCount() {
        return this.qqLoginCount;
    }

    public int getQqRegisterCount() {
        return this.qqRegisterCount;
    }

    public int getRegisterAndCompleteInfoSelectSimpleCountryCount() {
        return this.registerAndCompleteInfoSelectSimpleCountryCount;
    }

    public int getRegisterStepCompleteInfo() {
        return this.registerStepCompleteInfo;
    }

    public int getRegisterStepLanguageAndCitizenship() {
        return this.registerStepLanguageAndCitizenship;
    }

    public int getRegisterStepLogin() {
        return this.registerStepLogin;
    }

    public int getRegisterStepVerifyCode() {
        return this.registerStepVerifyCode;
    }

    public int getSearchEdgeClick() {
        return this.searchEdgeClick;
    }

    public int getSearchEdgeStay() {
        return this.searchEdgeStay;
    }

    public int getSendEmailCode() {
        return this.sendEmailCode;
    }

    public int getSendEmailCodeRegain() {
        return this.sendEmailCodeRegain;
    }

    public int getSendPhoneCode() {
        return this.sendPhoneCode;
    }

    public int getSendPhoneCodeRegain() {
        return this.sendPhoneCodeRegain;
    }

    public int getSetPassWordLogin() {
        return this.setPassWordLogin;
    }

    public int getShareLink() {
        return this.shareLink;
    }

    public int getSidesLikedPairing() {
        return this.sidesLikedPairing;
    }

    public int getSlide() {
        return this.slide;
    }

    /**
     * Gives "Android" for records made by the String-time constructor, null for the no-argument
     * constructor, or whatever the all-field constructor or setSystem supplied.
     */
    public String getSystem() {
        return this.system;
    }

    public int getTabCircleClick() {
        return this.tabCircleClick;
    }

    /**
     * Null whenever country is null for records made by the String-time constructor, since both
     * are filled in the same branch.
     */
    public String getTalkId() {
        return this.talkId;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Returns 0 for records made by the no-argument constructor, since nothing there reads the
     * clock.
     */
    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Independent of getTimeStamp: no method in this class derives one from the other.
     */
    public long getTimeStamp1H() {
        return this.timeStamp1H;
    }

    public int getTwitterLoginClick() {
        return this.twitterLoginClick;
    }

    public int getTwitterRegisterCount() {
        return this.twitterRegisterCount;
    }

    public int getUndo() {
        return this.undo;
    }

    public int getUndoOk() {
        return this.undoOk;
    }

    public int getUploadHeadPortrait() {
        return this.uploadHeadPortrait;
    }

    public String getVersion() {
        return this.version;
    }

    public int getVersionBigUpgrade() {
        return this.versionBigUpgrade;
    }

    public int getVersionMiddleClose() {
        return this.versionMiddleClose;
    }

    public int getVersionMiddleUpgrade() {
        return this.versionMiddleUpgrade;
    }

    public int getVersionSmall() {
        return this.versionSmall;
    }

    public int getVideoPaid() {
        return this.videoPaid;
    }

    /**
     * videoPlay, videoPlayWifi and circleVideoPlayWifiCount are three separate tallies; none is
     * computed from the others.
     */
    public int getVideoPlay() {
        return this.videoPlay;
    }

    public int getVideoPlayWifi() {
        return this.videoPlayWifi;
    }

    public int getWeiboLoginCount() {
        return this.weiboLoginCount;
    }

    public int getWeiboRegisterCount() {
        return this.weiboRegisterCount;
    }

    public int getWeixinLoginCount() {
        return this.weixinLoginCount;
    }

    public int getWeixinRegisterCount() {
        return this.weixinRegisterCount;
    }

    /**
     * Setters replace the stored value rather than add to it, so counting one more event takes a
     * read and a write, e.g. getActivityClick() returning 2 followed by setActivityClick(3).
     */
    public void setActivityClick(int activityClick) {
        this.activityClick = activityClick;
    }

    public void setActivityClose(int activityClose) {
        this.activityClose = activityClose;
    }

    public void setAppStart(int appStart) {
        this.appStart = appStart;
    }

    public void setAppStartBootPage(int appStartBootPage) {
        this.appStartBootPage = appStartBootPage;
    }

    public void setBackoutVipPay(int backoutVipPay) {
        this.backoutVipPay = backoutVipPay;
    }

    public void setCashPay(int cashPay) {
        this.cashPay = cashPay;
    }

    /**
     * Overwrites the channel captured at construction; null is accepted and stored.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChatUser(int chatUser) {
        this.chatUser = chatUser;
    }

    public void setCircleCommentLikeCount(int circleCommentLikeCount) {
        this.circleCommentLikeCount = circleCommentLikeCount;
    }

    public void setCircleFriendsActionCount(int circleFriendsActionCount) {
        this.circleFriendsActionCount = circleFriendsActionCount;
    }

    public void setCirclePrivatePhotoUnlockCount(int circlePrivatePhotoUnlockCount) {
        this.circlePrivatePhotoUnlockCount = circlePrivatePhotoUnlockCount;
    }

    /**
     * Accepts only int even though getCircleStay returns long, so a caller holding a long duration
     * must narrow it before it can be stored.
     */
    public void setCircleStay(int circleStay) {
        this.circleStay = circleStay;
    }

    public void setCircleVideoPlayNoWifiDuration(int circleVideoPlayNoWifiDuration) {
        this.circleVideoPlayNoWifiDuration = circleVideoPlayNoWifiDuration;
    }

    public void setCircleVideoPlayWifiCount(int circleVideoPlayWifiCount) {
        this.circleVideoPlayWifiCount = circleVideoPlayWifiCount;
    }

    public void setCircleWorldActionCount(int circleWorldActionCount) {
        this.circleWorldActionCount = circleWorldActionCount;
    }

    public void setClickTalk(int clickTalk) {
        this.clickTalk = clickTalk;
    }

    public void setCountAllNoSplash(int countAllNoSplash) {
        this.countAllNoSplash = countAllNoSplash;
    }

    public void setCountNotifyNoSplash(int countNotifyNoSplash) {
        this.countNotifyNoSplash = countNotifyNoSplash;
    }

    /**
     * Replaces the value copied from UserInfo; nothing in this class re-reads the user, so a later
     * user change reaches the record only through this setter.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCutCLS(int cutCLS) {
        this.cutCLS = cutCLS;
    }

    public void setCutEA(int cutEA) {
        this.cutEA = cutEA;
    }

    public void setCutHomePage(int cutHomePage) {
        this.cutHomePage = cutHomePage;
    }

    public void setCutKKC(int cutKKC) {
        this.cutKKC = cutKKC;
    }

    public void setCutRESTS(int cutRESTS) {
        this.cutRESTS = cutRESTS;
    }

    public void setCutSA(int cutSA) {
        this.cutSA = cutSA;
    }

    public void setCutUkraine(int cutUkraine) {
        this.cutUkraine = cutUkraine;
    }

    public void setDoNotLike(int doNotLike) {
        this.doNotLike = doNotLike;
    }

    public void setDrillPay(int drillPay) {
        this.drillPay = drillPay;
    }

    public void setDynamicPaid(int dynamicPaid) {
        this.dynamicPaid = dynamicPaid;
    }

    public void setDynamicShareComment(int dynamicShareComment) {
        this.dynamicShareComment = dynamicShareComment;
    }

    public void setDynamicStateLike(int dynamicStateLike) {
        this.dynamicStateLike = dynamicStateLike;
    }

    public void setDynamicStateOneComment(int dynamicStateOneComment) {
        this.dynamicStateOneComment = dynamicStateOneComment;
    }

    public void setDynamicStateRewardFailure(int dynamicStateRewardFailure) {
        this.dynamicStateRewardFailure = dynamicStateRewardFailure;
    }

    public void setDynamicStateRewardSuccessful(int dynamicStateRewardSuccessful) {
        this.dynamicStateRewardSuccessful = dynamicStateRewardSuccessful;
    }

    public void setDynamicStateSecondComment(int dynamicStateSecondComment) {
        this.dynamicStateSecondComment = dynamicStateSecondComment;
    }

    public void setExposureClick(int exposureClick) {
        this.exposureClick = exposureClick;
    }

    public void setExposurePaid(int exposurePaid) {
        this.exposurePaid = exposurePaid;
    }

    public void setExposurePay(int exposurePay) {
        this.exposurePay = exposurePay;
    }

    public void setFaceBookLoginCount(int faceBookLoginCount) {
        this.faceBookLoginCount = faceBookLoginCount;
    }

    public void setFaceBookRegisterCount(int faceBookRegisterCount) {
        this.faceBookRegisterCount = faceBookRegisterCount;
    }

    public void setGoOnSearchEdge(int goOnSearchEdge) {
        this.goOnSearchEdge = goOnSearchEdge;
    }

    public void setGoogleLoginCount(int googleLoginCount) {
        this.googleLoginCount = googleLoginCount;
    }

    public void setGoogleRegisterCount(int googleRegisterCount) {
        this.googleRegisterCount = googleRegisterCount;
    }

    public void setHomeCircleClick(int homeCircleClick) {
        this.homeCircleClick = homeCircleClick;
    }

    public void setHomePage(int homePage) {
        this.homePage = homePage;
    }

    public void setHomePageStay(int homePageStay) {
        this.homePageStay = homePageStay;
    }

    public void setHomeTabHiClickCount(int homeTabHiClickCount) {
        this.homeTabHiClickCount = homeTabHiClickCount;
    }

    /**
     * Takes a boxed Long, so passing null puts the record back in the no-id state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Overwrites the value read through PermissionUtils.getImei; any string, including null, is
     * kept.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInfoText(int infoText) {
        this.infoText = infoText;
    }

    public void setInfoVideo(int infoVideo) {
        this.infoVideo = infoVideo;
    }

    public void setInfoVoice(int infoVoice) {
        this.infoVoice = infoVoice;
    }

    public void setInviterID(int inviterID) {
        this.inviterID = inviterID;
    }

    public void setLightVipPay(int lightVipPay) {
        this.lightVipPay = lightVipPay;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikePaid(int likePaid) {
        this.likePaid = likePaid;
    }

    public void setLikedPairing(int likedPairing) {
        this.likedPairing = likedPairing;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public void setMatchSuccessCount(int matchSuccessCount) {
        this.matchSuccessCount = matchSuccessCount;
    }

    public void setMeTabSelectCount(int meTabSelectCount) {
        this.meTabSelectCount = meTabSelectCount;
    }

    public void setMessagePushClickCount(int messagePushClickCount) {
        this.messagePushClickCount = messagePushClickCount;
    }

    public void setMessageTabSelectCount(int messageTabSelectCount) {
        this.messageTabSelectCount = messageTabSelectCount;
    }

    /**
     * Takes int while the getter returns long, the same split as setCircleStay.
     */
    public void setMessageTabShowDuration(int  messageTabShowDuration) {
        this.messageTabShowDuration = messageTabShowDuration;
    }

    public void setMyPubDynamicIn(int myPubDynamicIn) {
        this.myPubDynamicIn = myPubDynamicIn;
    }

    public void setMyVipPaid(int myVipPaid) {
        this.myVipPaid = myVipPaid;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setPerfectionLogin(int perfectionLogin) {
        this.perfectionLogin = perfectionLogin;
    }

    public void setPhoneOrEmailRegisterCount(int phoneOrEmailRegisterCount) {
        this.phoneOrEmailRegisterCount = phoneOrEmailRegisterCount;
    }

    public void setPrivatePaid(int privatePaid) {
        this.privatePaid = privatePaid;
    }

    public void setPrivatePhotosCancel(int privatePhotosCancel) {
        this.privatePhotosCancel = privatePhotosCancel;
    }

    public void setPrivatePhotosClick(int privatePhotosClick) {
        this.privatePhotosClick = privatePhotosClick;
    }

    public void setPrivatePhotosLock(int privatePhotosLock) {
        this.privatePhotosLock = privatePhotosLock;
    }

    public void setPrivatePhotosOk(int privatePhotosOk) {
        this.privatePhotosOk = privatePhotosOk;
    }

    public void setPrivatePhotosPaid(int privatePhotosPaid) {
        this.privatePhotosPaid = privatePhotosPaid;
    }

    public void setPrivatePhotosRelease(int privatePhotosRelease) {
        this.privatePhotosRelease = privatePhotosRelease;
    }

    public void setPubDynamicIn(int pubDynamicIn) {
        this.pubDynamicIn = pubDynamicIn;
    }

    public void setPublicCircleEnterFromPersonalInfo(int publicCircleEnterFromPersonalInfo) {
        this.publicCircleEnterFromPersonalInfo = publicCircleEnterFromPersonalInfo;
    }

    public void setPublicCircleResultCancelCount(int publicCircleResultCancelCount) {
        this.publicCircleResultCancelCount = publicCircleResultCancelCount;
    }

    public void setPublicCircleResultSuccessCount(int publicCircleResultSuccessCount) {
        this.publicCircleResultSuccessCount = publicCircleResultSuccessCount;
    }

    public void setPublishCommon(int publishCommon) {
        this.publishCommon = publishCommon;
    }

    public void setPublishImage(int publishImage) {
        this.publishImage = publishImage;
    }

    public void setPublishVideo(int publishVideo) {
        this.publishVideo = publishVideo;
    }

    public void setPushLoading(int pushLoading) {
        this.pushLoading = pushLoading;
    }

    public void setQqLoginCount(int qqLoginCount) {
        this.qqLoginCount = qqLoginCount;
    }

    public void setQqRegisterCount(int qqRegisterCount) {
        this.qqRegisterCount = qqRegisterCount;
    }

    public void setRegisterAndCompleteInfoSelectSimpleCountryCount(int registerAndCompleteInfoSelectSimpleCountryCount) {
        this.registerAndCompleteInfoSelectSimpleCountryCount = registerAndCompleteInfoSelectSimpleCountryCount;
    }

    public void setRegisterStepCompleteInfo(int registerStepCompleteInfo) {
        this.registerStepCompleteInfo = registerStepCompleteInfo;
    }

    public void setRegisterStepLanguageAndCitizenship(int registerStepLanguageAndCitizenship) {
        this.registerStepLanguageAndCitizenship = registerStepLanguageAndCitizenship;
    }

    public void setRegisterStepLogin(int registerStepLogin) {
        this.registerStepLogin = registerStepLogin;
    }

    public void setRegisterStepVerifyCode(int registerStepVerifyCode) {
        this.registerStepVerifyCode = registerStepVerifyCode;
    }

    public void setSearchEdgeClick(int searchEdgeClick) {
        this.searchEdgeClick = searchEdgeClick;
    }

    public void setSearchEdgeStay(int searchEdgeStay) {
        this.searchEdgeStay = searchEdgeStay;
    }

    public void setSendEmailCode(int sendEmailCode) {
        this.sendEmailCode = sendEmailCode;
    }

    public void setSendEmailCodeRegain(int sendEmailCodeRegain) {
        this.sendEmailCodeRegain = sendEmailCodeRegain;
    }

    public void setSendPhoneCode(int sendPhoneCode) {
        this.sendPhoneCode = sendPhoneCode;
    }

    public void setSendPhoneCodeRegain(int sendPhoneCodeRegain) {
        this.sendPhoneCodeRegain = sendPhoneCodeRegain;
    }

    public void setSetPassWordLogin(int setPassWordLogin) {
        this.setPassWordLogin = setPassWordLogin;
    }

    public void setShareLink(int shareLink) {
        this.shareLink = shareLink;
    }

    public void setSidesLikedPairing(int sidesLikedPairing) {
        this.sidesLikedPairing = sidesLikedPairing;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    /**
     * Can replace the "Android" literal set at construction; no value is checked.
     */
    public void setSystem(String system) {
        this.system = system;
    }

    public void setTabCircleClick(int tabCircleClick) {
        this.tabCircleClick = tabCircleClick;
    }

    /**
     * Sets talkId without touching country, so after this call the two may no longer come from the
     * same user.
     */
    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Changes the record's time text but leaves both timestamps as they were; they are not
     * recomputed from it.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Any long is accepted, 0 or negative included, with no check against timeStamp1H.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimeStamp1H(long timeStamp1H) {
        this.timeStamp1H = timeStamp1H;
    }

    public void setTwitterLoginClick(int twitterLoginClick) {
        this.twitterLoginClick = twitterLoginClick;
    }

    public void setTwitterRegisterCount(int twitterRegisterCount) {
        this.twitterRegisterCount = twitterRegisterCount;
    }

    public void setUndo(int undo) {
        this.undo = undo;
    }

    public void setUndoOk(int undoOk) {
        this.undoOk = undoOk;
    }

    public void setUploadHeadPortrait(int uploadHeadPortrait) {
        this.uploadHeadPortrait = uploadHeadPortrait;
    }

    /**
     * Overwrites the version name taken from AppCountInfoManage at construction.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionBigUpgrade(int versionBigUpgrade) {
        this.versionBigUpgrade = versionBigUpgrade;
    }

    public void setVersionMiddleClose(int versionMiddleClose) {
        this.versionMiddleClose = versionMiddleClose;
    }

    public void setVersionMiddleUpgrade(int versionMiddleUpgrade) {
        this.versionMiddleUpgrade = versionMiddleUpgrade;
    }

    public void setVersionSmall(int versionSmall) {
        this.versionSmall = versionSmall;
    }

    public void setVideoPaid(int videoPaid) {
        this.videoPaid = videoPaid;
    }

    public void setVideoPlay(int videoPlay) {
        this.videoPlay = videoPlay;
    }

    public void setVideoPlayWifi(int videoPlayWifi) {
        this.videoPlayWifi = videoPlayWifi;
    }

    public void setWeiboLoginCount(int weiboLoginCount) {
        this.weiboLoginCount = weiboLoginCount;
    }

    public void setWeiboRegisterCount(int weiboRegisterCount) {
        this.weiboRegisterCount = weiboRegisterCount;
    }

    public void setWeixinLoginCount(int weixinLoginCount) {
        this.weixinLoginCount = weixinLoginCount;
    }

    public void setWeixinRegisterCount(int weixinRegisterCount) {
        this.weixinRegisterCount = weixinRegisterCount;
    }

    /**
     * Restores a record with every value given: id and time first, then the two timestamps, then
     * each tally in the order the fields are declared, and the six strings last. Unlike the
     * String-time constructor it reads no clock, device or user state, so saved imei, channel,
     * country and talkId survive unchanged. With more than a hundred int parameters in a row,
     * swapping two arguments still compiles, so callers must match this exact order, and a new
     * field must be added here in the same position.
     */
    public AppCountInfo(Long id, String time, long timeStamp, long timeStamp1H, int pushLoading, int countNotifyNoSplash, int appStart, int countAllNoSplash, int homePage, int cutHomePage, int homePageStay, int searchEdgeClick, int matchSuccessCount, int searchEdgeStay, int doNotLike, int like, int exposureClick, int exposurePay, int slide, int undo, int undoOk, int clickTalk, int goOnSearchEdge, int likedPairing, int sidesLikedPairing, int homeCircleClick, int tabCircleClick, int circleStay, int messagePushClickCount, int messageTabSelectCount, int messageTabShowDuration, int meTabSelectCount, int cutUkraine, int cutEA, int cutKKC, int cutCLS, int cutSA, int cutRESTS, int homeTabHiClickCount, int circleWorldActionCount, int circleFriendsActionCount, int dynamicStateLike, int dynamicStateOneComment, int dynamicStateSecondComment, int circleCommentLikeCount, int dynamicShareComment, int dynamicStateRewardSuccessful, int dynamicStateRewardFailure, int privatePhotosClick, int privatePhotosCancel, int privatePhotosOk, int circlePrivatePhotoUnlockCount, int infoText, int infoVoice, int infoVideo, int chatUser, int setPassWordLogin, int appStartBootPage, int phoneOrEmailRegisterCount, int qqLoginCount, int qqRegisterCount, int weixinLoginCount, int weixinRegisterCount, int weiboLoginCount, int weiboRegisterCount, int faceBookLoginCount, int faceBookRegisterCount, int twitterLoginClick, int twitterRegisterCount, int googleLoginCount, int googleRegisterCount, int registerAndCompleteInfoSelectSimpleCountryCount, int uploadHeadPortrait, int inviterID, int pubDynamicIn, int myPubDynamicIn, int publicCircleEnterFromPersonalInfo, int publicCircleResultSuccessCount, int publicCircleResultCancelCount, int publishCommon, int publishImage, int publishVideo, int privatePhotosRelease, int privatePhotosLock, int videoPlay, int circleVideoPlayNoWifiDuration, int circleVideoPlayWifiCount, int videoPlayWifi, int registerStepLanguageAndCitizenship, int registerStepCompleteInfo, int sendPhoneCode, int sendPhoneCodeRegain, int sendEmailCode, int sendEmailCodeRegain, int registerStepVerifyCode, int registerStepLogin, int shareLink, int login, int perfectionLogin, int likePaid, int exposurePaid, int privatePhotosPaid, int videoPaid, int myVipPaid, int privatePaid, int backoutVipPay, int lightVipPay, int dynamicPaid, int pay, int drillPay, int cashPay, int activityClick, int activityClose, int versionSmall, int versionMiddleClose, int versionMiddleUpgrade, int versionBigUpgrade, String imei, String version, String system, String channel, String country, String talkId) {
        // id is assigned as passed, null included, so a record built this way may still have no
        // id.
        this.id = id;
        this.time = time;
        // Both timestamps are taken from arguments here, not from the clock, so a restored record
        // keeps its original times.
        this.timeStamp = timeStamp;
        this.timeStamp1H = timeStamp1H;
        this.pushLoading = pushLoading;
        this.countNotifyNoSplash = countNotifyNoSplash;
        this.appStart = appStart;
        this.countAllNoSplash = countAllNoSplash;
        this.homePage = homePage;
        this.cutHomePage = cutHomePage;
        this.homePageStay = homePageStay;
        this.searchEdgeClick = searchEdgeClick;
        this.matchSuccessCount = matchSuccessCount;
        this.searchEdgeStay = searchEdgeStay;
        this.doNotLike = doNotLike;
        this.like = like;
        this.exposureClick = exposureClick;
        this.exposurePay = exposurePay;
        this.slide = slide;
        this.undo = undo;
        this.undoOk = undoOk;
        this.clickTalk = clickTalk;
        this.goOnSearchEdge = goOnSearchEdge;
        this.likedPairing = likedPairing;
        this.sidesLikedPairing = sidesLikedPairing;
        this.homeCircleClick = homeCircleClick;
        this.tabCircleClick = tabCircleClick;
        this.circleStay = circleStay;
        this.messagePushClickCount = messagePushClickCount;
        this.messageTabSelectCount = messageTabSelectCount;
        this.messageTabShowDuration = messageTabShowDuration;
        this.meTabSelectCount = meTabSelectCount;
        // The six cut values arrive as a block right after meTabSelectCount, matching their
        // declaration order.
        this.cutUkraine = cutUkraine;
        this.cutEA = cutEA;
        this.cutKKC = cutKKC;
        this.cutCLS = cutCLS;
        this.cutSA = cutSA;
        this.cutRESTS = cutRESTS;
        this.homeTabHiClickCount = homeTabHiClickCount;
        this.circleWorldActionCount = circleWorldActionCount;
        this.circleFriendsActionCount = circleFriendsActionCount;
        this.dynamicStateLike = dynamicStateLike;
        this.dynamicStateOneComment = dynamicStateOneComment;
        this.dynamicStateSecondComment = dynamicStateSecondComment;
        this.circleCommentLikeCount = circleCommentLikeCount;
        this.dynamicShareComment = dynamicShareComment;
        this.dynamicStateRewardSuccessful = dynamicStateRewardSuccessful;
        this.dynamicStateRewardFailure = dynamicStateRewardFailure;
        this.privatePhotosClick = privatePhotosClick;
        this.privatePhotosCancel = privatePhotosCancel;
        this.privatePhotosOk = privatePhotosOk;
        this.circlePrivatePhotoUnlockCount = circlePrivatePhotoUnlockCount;
        this.infoText = infoText;
        this.infoVoice = infoVoice;
        this.infoVideo = infoVideo;
        this.chatUser = chatUser;
        this.setPassWordLogin = setPassWordLogin;
        this.appStartBootPage = appStartBootPage;
        this.phoneOrEmailRegisterCount = phoneOrEmailRegisterCount;
        this.qqLoginCount = qqLoginCount;
        this.qqRegisterCount = qqRegisterCount;
        this.weixinLoginCount = weixinLoginCount;
        this.weixinRegisterCount = weixinRegisterCount;
        this.weiboLoginCount = weiboLoginCount;
        this.weiboRegisterCount = weiboRegisterCount;
        this.faceBookLoginCount = faceBookLoginCount;
        this.faceBookRegisterCount = faceBookRegisterCount;
        this.twitterLoginClick = twitterLoginClick;
        this.twitterRegisterCount = twitterRegisterCount;
        this.googleLoginCount = googleLoginCount;
        this.googleRegisterCount = googleRegisterCount;
        this.registerAndCompleteInfoSelectSimpleCountryCount = registerAndCompleteInfoSelectSimpleCountryCount;
        this.uploadHeadPortrait = uploadHeadPortrait;
        this.inviterID = inviterID;
        this.pubDynamicIn = pubDynamicIn;
        this.myPubDynamicIn = myPubDynamicIn;
        this.publicCircleEnterFromPersonalInfo = publicCircleEnterFromPersonalInfo;
        this.publicCircleResultSuccessCount = publicCircleResultSuccessCount;
        this.publicCircleResultCancelCount = publicCircleResultCancelCount;
        this.publishCommon = publishCommon;
        this.publishImage = publishImage;
        this.publishVideo = publishVideo;
        this.privatePhotosRelease = privatePhotosRelease;
        this.privatePhotosLock = privatePhotosLock;
        this.videoPlay = videoPlay;
        this.circleVideoPlayNoWifiDuration = circleVideoPlayNoWifiDuration;
        this.circleVideoPlayWifiCount = circleVideoPlayWifiCount;
        this.videoPlayWifi = videoPlayWifi;
        this.registerStepLanguageAndCitizenship = registerStepLanguageAndCitizenship;
        this.registerStepCompleteInfo = registerStepCompleteInfo;
        this.sendPhoneCode = sendPhoneCode;
        this.sendPhoneCodeRegain = sendPhoneCodeRegain;
        this.sendEmailCode = sendEmailCode;
        this.sendEmailCodeRegain = sendEmailCodeRegain;
        this.registerStepVerifyCode = registerStepVerifyCode;
        this.registerStepLogin = registerStepLogin;
        this.shareLink = shareLink;
        this.login = login;
        this.perfectionLogin = perfectionLogin;
        this.likePaid = likePaid;
        this.exposurePaid = exposurePaid;
        this.privatePhotosPaid = privatePhotosPaid;
        this.videoPaid = videoPaid;
        this.myVipPaid = myVipPaid;
        this.privatePaid = privatePaid;
        this.backoutVipPay = backoutVipPay;
        this.lightVipPay = lightVipPay;
        this.dynamicPaid = dynamicPaid;
        this.pay = pay;
        this.drillPay = drillPay;
        this.cashPay = cashPay;
        this.activityClick = activityClick;
        this.activityClose = activityClose;
        this.versionSmall = versionSmall;
        this.versionMiddleClose = versionMiddleClose;
        this.versionMiddleUpgrade = versionMiddleUpgrade;
        this.versionBigUpgrade = versionBigUpgrade;
        // imei comes from the argument, not from PermissionUtils, so no device lookup happens on
        // this path.
        this.imei = imei;
        this.version = version;
        // system is set from the argument here, not from the "Android" literal, so it can be null
        // or any other string.
        this.system = system;
        this.channel = channel;
        // country and talkId are taken as given, with no UserInfo lookup, so either may be null
        // independently of the other.
        this.country = country;
        this.talkId = talkId;
    }

    /**
     * Leaves every field at its Java default: id, time and all six strings null, both timestamps
     * and every tally 0. Unlike the String-time constructor it sets no system value and reads no
     * app state, so a record built this way carries no identifying data until setters or the
     * public fields fill it.
     */
    public AppCountInfo() {
    }

}
