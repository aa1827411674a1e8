/*
 * Keeps per-day usage counters in a local greenDAO table, with one AppCountInfo row for each
 * formatted date. Each public add method asks getAppCountInfoObservable for today's row, which
 * checkEmptyAndCreate finds or inserts on the RxJava single scheduler. The subscriber then changes
 * one or more counters and writes the whole row back with update. The lookup and the subscriber
 * both run on Schedulers.single(), so the read, change and update steps of separate calls made
 * through this class run one after another on one thread. A few methods also log an EventLogger
 * event on the caller's thread first. The launch and registration methods send a broadcast once
 * the row is saved.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.AppCountInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.AppCountInfo;

import app.util.DateUtils;
import app.util.EventLogger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Every method here discards the Disposable that subscribe returns, and this annotation silences
 * the lint warning about that.
 */
@SuppressLint("CheckResult")
public class AppCountInfoManage {
    private static final boolean mNowNotSplitWorkdAndFriend = true;  // 现在暂时不区分工作和朋友

    /**
     * Resolved once, when the class is first loaded, so MyApp must already have its DAO session
     * ready before any method here runs. Every query, insert and update in this class goes through
     * this one DAO.
     */
    private static AppCountInfoDao mAppCountInfoDao = MyApp.getInstance().getDaoSession().getAppCountInfoDao();

    /**
     * Pattern shared by the counter methods below: the Observable emits today's row once, the
     * lambda adds 1 to one field, and update writes the whole row back. The call returns at once
     * and the write happens later on the single scheduler.
     */
    public static void addPublicCircleResultSuccessCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublicCircleResultSuccessCount(countInfo.getPublicCircleResultSuccessCount() + 1);
            // update writes every column of the row, so it must run in the same task that read the
            // values; the single-thread scheduling keeps another call's increment from landing
            // between the read and this write.
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleResultCancelCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublicCircleResultCancelCount(countInfo.getPublicCircleResultCancelCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleContentTextCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublishCommon(countInfo.getPublishCommon() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleContentPhotoCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublishImage(countInfo.getPublishImage() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleContentPrivatePhotoCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosRelease(countInfo.getPrivatePhotosRelease() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Adds photoSize rather than 1, so a post with 3 locked photos raises PrivatePhotosLock by 3.
     * The value is added as given, with no check of its sign.
     */
    public static void addPublicCircleContentPrivatePhotoSize(int photoSize) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosLock(countInfo.getPrivatePhotosLock() + photoSize);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleContentVideoCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublishVideo(countInfo.getPublishVideo() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMyVipPaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMyVipPaid(countInfo.getMyVipPaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addVideoPaidPaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVideoPaid(countInfo.getVideoPaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addExposurePaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setExposurePaid(countInfo.getExposurePaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addDrillPayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setDrillPay(countInfo.getDrillPay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPrivatePhotosPaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosPaid(countInfo.getPrivatePhotosPaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPrivatePaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePaid(countInfo.getPrivatePaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addHomeFragmentMatchClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSearchEdgeClick(countInfo.getSearchEdgeClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addHomeTabSelectCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCutHomePage(countInfo.getCutHomePage() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addHomeTabHiClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setHomeTabHiClickCount(countInfo.getHomeTabHiClickCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addMeTabSelectCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMeTabSelectCount(countInfo.getMeTabSelectCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addRegisterAndCompleteInfoSelectSimpleCountryCount(){
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setRegisterAndCompleteInfoSelectSimpleCountryCount(countInfo.getRegisterAndCompleteInfoSelectSimpleCountryCount()+1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    /**
     * tabIndex picks one of six regional counters, 0 through 5; for example tabIndex 2 adds 1 to
     * CutKKC and tabIndex 5 adds 1 to CutRESTS. Any other index falls to default, changes nothing,
     * and the unchanged row is still written back at the end.
     */
    public static void addHomeTabAreaSelectCount(int tabIndex) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            switch (tabIndex) {
                case 0:
                    countInfo.setCutUkraine(countInfo.getCutUkraine() + 1);
                    break;
                case 1:
                    countInfo.setCutEA(countInfo.getCutEA() + 1);
                    break;
                case 2:
                    countInfo.setCutKKC(countInfo.getCutKKC() + 1);
                    break;
                case 3:
                    countInfo.setCutSA(countInfo.getCutSA() + 1);
                    break;
                case 4:
                    countInfo.setCutCLS(countInfo.getCutCLS() + 1);
                    break;
                case 5:
                    countInfo.setCutRESTS(countInfo.getCutRESTS() + 1);
                    break;
                default:
                    break;
            }
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleTabSelectCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setTabCircleClick(countInfo.getTabCircleClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMessageTabSelectCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMessageTabSelectCount(countInfo.getMessageTabSelectCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * The EventLogger call runs synchronously on the caller's thread before the count is
     * scheduled, so the event is logged even if the later row update throws.
     */
    public static void addBigVersionUpgradeCount() {
        // 打点
        EventLogger.logPopupUpgrade();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVersionBigUpgrade(countInfo.getVersionBigUpgrade() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMiddleVersionUpdateCount() {
        // 打点
        EventLogger.logVersionUpgradeUpgrade();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVersionMiddleUpgrade(countInfo.getVersionMiddleUpgrade() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMiddleVersionCloseCount() {
        // 打点
        EventLogger.logVersionUpgradeClose();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVersionMiddleClose(countInfo.getVersionMiddleClose() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addSmallVersionUpdateCount() {
        // 打点
        EventLogger.logAboutUsMinor();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVersionSmall(countInfo.getVersionSmall() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMessagePushClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMessagePushClickCount(countInfo.getMessagePushClickCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPrivatePhotoClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosClick(countInfo.getPrivatePhotosClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addUnlockPrivatePhotosOk() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosOk(countInfo.getPrivatePhotosOk() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addUnlockPrivatePhotosCancel() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPrivatePhotosCancel(countInfo.getPrivatePhotosCancel() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Two counters move in one update: addCircleActionCount first adds 1 to CircleWorldActionCount
     * on this same object, then CirclePrivatePhotoUnlockCount gets 1, and both are saved by the
     * single update call.
     */
    public static void addPrivatePhotoUnlockCount(boolean isMyFollow) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(isMyFollow, countInfo);
            countInfo.setCirclePrivatePhotoUnlockCount(countInfo.getCirclePrivatePhotoUnlockCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addActivityClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setActivityClick(countInfo.getActivityClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addActivityCloseCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setActivityClose(countInfo.getActivityClose() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addLoginCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setLogin(countInfo.getLogin() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addComleteLoginCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPerfectionLogin(countInfo.getPerfectionLogin() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addUploadHeadPortraitCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setUploadHeadPortrait(countInfo.getUploadHeadPortrait() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addLightVipPayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setLightVipPay(countInfo.getLightVipPay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCashPayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCashPay(countInfo.getCashPay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchexposurePayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setExposurePay(countInfo.getExposurePay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRechargeDrillPayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPay(countInfo.getPay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addBackoutVipPayCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setBackoutVipPay(countInfo.getBackoutVipPay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addInviteFriendsShareCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setShareLink(countInfo.getShareLink() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleButtonClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setHomeCircleClick(countInfo.getHomeCircleClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Like the other circle interaction methods below, this one raises CircleWorldActionCount
     * through addCircleActionCount as well as its own counter. The world total therefore grows by
     * one for each call of any of them; for example one like plus one comment adds 2.
     */
    public static void addCircleRewardSuccessCount(boolean isMyFollow) {

        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setDynamicStateRewardSuccessful(countInfo.getDynamicStateRewardSuccessful() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleRewardFaileCount(boolean isMyFollow) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(isMyFollow, countInfo);
            countInfo.setDynamicStateRewardFailure(countInfo.getDynamicStateRewardFailure() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleLikeCount(boolean isMyFollow) {

        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setDynamicStateLike(countInfo.getDynamicStateLike() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleCommentCount(boolean isMyFollow) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setDynamicStateOneComment(countInfo.getDynamicStateOneComment() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleSecondCommentCount(boolean isMyFollow) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setDynamicStateSecondComment(countInfo.getDynamicStateSecondComment() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleShareCount(boolean isMyFollow) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setDynamicShareComment(countInfo.getDynamicShareComment() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleCommentLikeCount(boolean isMyFollow) {

        getAppCountInfoObservable().subscribe(countInfo -> {
            addCircleActionCount(true, countInfo);
            countInfo.setCircleCommentLikeCount(countInfo.getCircleCommentLikeCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * The Wifi play count has its own field, while the no-Wifi play count below goes into
     * VideoPlay.
     */
    public static void addCircleVideoPlayWifiCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCircleVideoPlayWifiCount(countInfo.getCircleVideoPlayWifiCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addCircleVideoPlayNoWifiCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVideoPlay(countInfo.getVideoPlay() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Adds duration as given, in whatever unit the caller measures, to
     * CircleVideoPlayNoWifiDuration. The matching no-Wifi play count lives in VideoPlay, raised by
     * the method above.
     */
    public static void addCircleVideoPlayNoWifiDuration(int duration) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCircleVideoPlayNoWifiDuration(countInfo.getCircleVideoPlayNoWifiDuration() + duration);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * duration is a long but the stored field is an int. The sum is cast with (int), so a total
     * past Integer.MAX_VALUE keeps only its low 32 bits and can turn negative.
     */
    public static void addCircleTabShowDuration(long duration) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCircleStay((int) (countInfo.getCircleStay() + duration));
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * The Wifi play time is added to VideoPlayWifi, while addCircleVideoPlayWifiCount above holds
     * the Wifi play count.
     */
    public static void addCircleVideoPlayWifiDuration(int duration) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setVideoPlayWifi(countInfo.getVideoPlayWifi() + duration);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchSlideCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSlide(countInfo.getSlide() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * The match actions that log an event (dislike, like, undo, exposure) call EventLogger
     * synchronously first; the stored count follows asynchronously on the single scheduler.
     */
    public static void addMatchDoNotLikeCount() {
        EventLogger.logSeekDislike();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setDoNotLike(countInfo.getDoNotLike() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addMatchLikeCount() {
        EventLogger.logSeekLike();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setLike(countInfo.getLike() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addMatchUndoCount() {
        EventLogger.logSeekUndo();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setUndo(countInfo.getUndo() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addMatchExposureCount() {
        EventLogger.logSeekExposure();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setExposureClick(countInfo.getExposureClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchSuccessCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMatchSuccessCount(countInfo.getMatchSuccessCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchSuccessContinueCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setGoOnSearchEdge(countInfo.getGoOnSearchEdge() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchSuccessChatCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setClickTalk(countInfo.getClickTalk() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addHomeFragmentShowCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setHomePage(countInfo.getHomePage() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Adds homePageStay as given; the stored total is a plain int sum of every value passed in
     * during the day.
     */
    public static void addHomeFragmentShowTime(int homePageStay) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setHomePageStay(countInfo.getHomePageStay() + homePageStay);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * The parameter is named homePageStay, but the value is added to SearchEdgeStay, not to
     * HomePageStay.
     */
    public static void addMatchActivityDuration(int homePageStay) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSearchEdgeStay(countInfo.getSearchEdgeStay() + homePageStay);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchLikedPairingCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setLikedPairing(countInfo.getLikedPairing() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchSidesLikedPairingCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSidesLikedPairing(countInfo.getSidesLikedPairing() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Each chat send method raises its media-type counter and ChatUser together, so ChatUser
     * equals the total of text, video and voice sends made through these three methods. For
     * example, 2 text sends and 1 voice send give ChatUser 3 for that day's row.
     */
    public static void addChatSendTextMessageCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setInfoText(countInfo.getInfoText() + 1);
            countInfo.setChatUser(countInfo.getChatUser() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addChatSendVideoMessageCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setInfoVideo(countInfo.getInfoVideo() + 1);
            countInfo.setChatUser(countInfo.getChatUser() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addChatSendVoiceMessageCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setInfoVoice(countInfo.getInfoVoice() + 1);
            countInfo.setChatUser(countInfo.getChatUser() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchUndoSuccessCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setUndoOk(countInfo.getUndoOk() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addMatchLikePaidCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setLikePaid(countInfo.getLikePaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addDynamicPaid() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setDynamicPaid(countInfo.getDynamicPaid() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addNoSplashLaunchCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCountAllNoSplash(countInfo.getCountAllNoSplash() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Returns a fixed literal; it reads nothing from the package manager or from the stored rows.
     */
    public static String getVersionName() {
        return "V5.9.5";
    }

    /**
     * notifyUpload runs inside the subscriber after update, so the broadcast goes out only once
     * the incremented AppStart value has been written.
     */
    public static void addSplashLaunchCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setAppStart(countInfo.getAppStart() + 1);
            mAppCountInfoDao.update(countInfo);
            notifyUpload();
        });
    }

    /**
     * Same ordering as addSplashLaunchCount: the row is saved first, then the upload broadcast is
     * sent on the single scheduler thread.
     */
    public static void addActivateUserNoRepeat() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setAppStartBootPage(countInfo.getAppStartBootPage() + 1);
            mAppCountInfoDao.update(countInfo);
            notifyUpload();
        });
    }

    /**
     * Unlike the splash launch counter, the push launch counters here and below do not call
     * notifyUpload; their values are saved but trigger no broadcast.
     */
    public static void addPushSplashLaunchCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPushLoading(countInfo.getPushLoading() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPushNoSplashLaunchCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setCountNotifyNoSplash(countInfo.getCountNotifyNoSplash() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    //存储的时候只存储一次，去重
    public static void addRegisterCountNoRepeat() {
        // Sets SetPassWordLogin to 1 instead of adding to it, so repeated calls on one day leave
        // it at 1; the row is still updated and the broadcast still fires on every call.
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSetPassWordLogin(1);
            mAppCountInfoDao.update(countInfo);
            notifyUpload();
        });
    }

    public static void addRegisterStepLanguageAndCitizenship() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setRegisterStepLanguageAndCitizenship(countInfo.getRegisterStepLanguageAndCitizenship() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepLogin() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setRegisterStepLogin(countInfo.getRegisterStepLogin() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepPhone() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSendPhoneCode(countInfo.getSendPhoneCode() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Resends are counted apart from first sends: this adds only to SendPhoneCodeRegain and leaves
     * SendPhoneCode as it is, and the email pair below works the same way.
     */
    public static void addRegisterStepPhoneRegain() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSendPhoneCodeRegain(countInfo.getSendPhoneCodeRegain() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepEmail() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSendEmailCode(countInfo.getSendEmailCode() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepEmailRegain() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setSendEmailCodeRegain(countInfo.getSendEmailCodeRegain() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepVerifyCode() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setRegisterStepVerifyCode(countInfo.getRegisterStepVerifyCode() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterStepCompleteInfo() {
        // 完善信息界面
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setRegisterStepCompleteInfo(countInfo.getRegisterStepCompleteInfo() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addRegisterAndCompleteInviterIDCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setInviterID(countInfo.getInviterID() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Only this entry point to the publish screen also logs an EventLogger event; the other two
     * entry counters below only change the row.
     */
    public static void addPublicCircleEnterFromCircleFragment() {
        EventLogger.logSquarePublish();
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPubDynamicIn(countInfo.getPubDynamicIn() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPublicCircleEnterFromMyMoments() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMyPubDynamicIn(countInfo.getMyPubDynamicIn() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }
    public static void addPublicCircleEnterFromPersonalInfo() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPublicCircleEnterFromPersonalInfo(countInfo.getPublicCircleEnterFromPersonalInfo() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }


    /**
     * Each sign-in provider has a pair of methods: the Click one raises that provider's login
     * field and the Auth one raises its register field, each in its own update.
     */
    public static void addFaceBookLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setFaceBookLoginCount(countInfo.getFaceBookLoginCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addFaceBookLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setFaceBookRegisterCount(countInfo.getFaceBookRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addGoogleLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setGoogleLoginCount(countInfo.getGoogleLoginCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addGoogleLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setGoogleRegisterCount(countInfo.getGoogleRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addQQLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setQqLoginCount(countInfo.getQqLoginCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addQQLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setQqRegisterCount(countInfo.getQqRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addWeChatLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setWeixinLoginCount(countInfo.getWeixinLoginCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addWeChatLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setWeixinRegisterCount(countInfo.getWeixinRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addWeiboLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setWeiboLoginCount(countInfo.getWeiboLoginCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addWeiboLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setWeiboRegisterCount(countInfo.getWeiboRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addTwitterLoginInClickCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setTwitterLoginClick(countInfo.getTwitterLoginClick() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addTwitterLoginInAuthCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setTwitterRegisterCount(countInfo.getTwitterRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    public static void addPhoneOrEmailRegisterCount() {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setPhoneOrEmailRegisterCount(countInfo.getPhoneOrEmailRegisterCount() + 1);
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * duration is a boxed Long that is unboxed inside the lambda, so a null value throws
     * NullPointerException on the single scheduler rather than at the call. The long sum is then
     * cast to int, which keeps only the low 32 bits when it exceeds Integer.MAX_VALUE.
     */
    public static void addMessageTabShowDuration(Long duration) {
        getAppCountInfoObservable().subscribe(countInfo -> {
            countInfo.setMessageTabShowDuration((int) (countInfo.getMessageTabShowDuration() + duration));
            mAppCountInfoDao.update(countInfo);
        });
    }

    /**
     * Adds 1 to CircleWorldActionCount on the row passed in without saving it. Callers run it
     * inside their subscriber before their own update call, which persists this change together
     * with theirs.
     */
    private static void addCircleActionCount(boolean isMyFollow, AppCountInfo appCountInfo) {
        appCountInfo.setCircleWorldActionCount(appCountInfo.getCircleWorldActionCount() + 1);
    }

    /**
     * Sends an implicit broadcast with this action string through the application object. No
     * extras are attached, so receivers get only the action and not the counts.
     */
    private static void notifyUpload() {
        Intent intent = new Intent("com.melnetro.worldtalk.huawei_upload");
        MyApp.getInstance().sendBroadcast(intent);
    }

    @NonNull
    private static AppCountInfo checkEmptyAndCreate() {
        // The row key is this formatted date string, so a new row starts whenever
        // DateUtils.formatDate gives a different string for the current time.
        String todayTime = DateUtils.formatDate(System.currentTimeMillis());
        AppCountInfo result = null;
        // 反复查询今天的记录，不存在时插入一条新的
        while (result == null) {
            // Looks up rows whose Time equals today's string. If more than one such row exists,
            // only the first one the query returns is used and the others are left untouched.
            List<AppCountInfo> targetLists = mAppCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.Time.eq(todayTime)).list();
            if (targetLists.size() == 0) {
                try {
                    // Waits 200 ms before inserting. If the sleep is interrupted, the catch leaves
                    // result null and nothing is inserted, so the loop simply queries again.
                    Thread.sleep(200);
                    // The new row is read back by the id that insert returns, and get(0) expects
                    // that query to find it. An exception from either call is not caught here and
                    // ends the chain.
                    long insertId = mAppCountInfoDao.insert(new AppCountInfo(todayTime));
                    result = mAppCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.Id.eq(insertId)).list().get(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                result = targetLists.get(0);
            }
        }
        // A row created before a user was known has no talkId. The first call that finds a current
        // user stamps the row and saves it; while no user is set, the row stays without one and
        // this check repeats on each later call.
        if (TextUtils.isEmpty(result.talkId)) {
            UserInfo curUser = MyApp.getInstance().getUserInfo();
            if (curUser != null) {
                result.setTalkId(curUser.getTalkId());
                mAppCountInfoDao.update(result);
            }
        }
        return result;
    }

    /**
     * just(false) only starts the chain, and map ignores the value and does the database work.
     * subscribeOn moves that map onto Schedulers.single(), and observeOn keeps each subscriber's
     * change and update on that same thread, so calls from any thread are queued in order. No
     * subscriber passes an error consumer, so an exception here goes to RxJavaPlugins.onError.
     */
    private static Observable<AppCountInfo> getAppCountInfoObservable() {
        return Observable.just(false).map(ignore -> checkEmptyAndCreate()).observeOn(Schedulers.single()).subscribeOn(Schedulers.single());
    }
}
