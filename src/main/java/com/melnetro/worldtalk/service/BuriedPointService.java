/*
 * Collects locally stored usage counters and uploads them to the server in batches, running as a
 * started service that flushes on a repeating Timer and whenever the ACTION_HUAWEI_UPLOAD
 * broadcast arrives. uploadBuriedPoints reads three DAOs in five timestamp-window queries on an IO
 * thread. It turns each non-zero counter into a BuriedPointRequestInfo through the build* helpers
 * and the reflection-based addCountRequest overloads, then posts the list with batchBuryingPoint.
 * Only after a SUCCESS reply are the sent rows deleted or zeroed, and only then are the raw
 * NewAppCountInfo rows posted by batchBuryingPointTest and deleted. The DAOs, apiService and
 * disposables are created in onCreate before the receiver and timer are started.
 */
package com.melnetro.worldtalk.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BuriedPointRequestInfo;
import com.melnetro.worldtalk.data.BuriedPointRequestWrapData;
import com.melnetro.worldtalk.greendao.gen.AppCountInfoDao;
import com.melnetro.worldtalk.greendao.gen.AppLiveInfoDao;
import com.melnetro.worldtalk.greendao.gen.DaoSession;
import com.melnetro.worldtalk.greendao.gen.NewAppCountInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.AppCountInfo;
import com.melnetro.worldtalk.greendao.gen.data.AppLiveInfo;
import com.melnetro.worldtalk.greendao.gen.data.NewAppCountInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.retrofit.WorldTalkApi;

import app.util.BuglyHelper;
import app.util.RequestBodyUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import melnetro.basecode.util.Logger;

public class BuriedPointService extends Service {

    /**
     * Created in startTimer and cancelled in onDestroy, so onDestroy relies on onCreate having
     * run.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * The timer fires immediately on start and then every 60 000 ms.
     */
    private static final long TIMER_PERIOD_MS = 60 * 1000L;
    /**
     * Rows whose TimeStamp lies within the last 240 000 ms form the startup window, and rows
     * between 360 000 and 240 000 ms old form the hourly window; for example at now = 1 000 000
     * the hourly window is 640 000 to 760 000 and the startup window 760 000 to 1 000 000.
     */
    private static final long RECENT_WINDOW_MS = 240 * 1000L;
    /**
     * Rows with TimeStamp at or before now minus 360 000 are uploaded as 24H data and then
     * deleted; at now = 1 000 000 that is every row stamped 640 000 or earlier.
     */
    private static final long LOOKBACK_WINDOW_MS = 360 * 1000L;

    /**
     * Obtained from MyApp's DaoSession in onCreate and used only inside the IO-thread stages of
     * uploadBuriedPoints.
     */
    private AppCountInfoDao appCountInfoDao;
    private NewAppCountInfoDao newAppCountInfoDao;
    private AppLiveInfoDao appLiveInfoDao;

    /**
     * Holds every upload subscription so onDestroy can dispose a chain still in flight; each
     * trigger adds one more.
     */
    private CompositeDisposable disposables;
    /**
     * Retrofit interface from ApiClient; if getService throws in onCreate the exception is
     * reported and this field stays null.
     */
    private WorldTalkApi apiService;

    /**
     * Reply to the counter upload (BuriedPointSendMapper): logged; the rows are handled by the
     * upload chain.
     */
    static void onUploadResponse(BuriedPointRequestWrapData wrapData, BaseResponse response) {
        Logger.log("-->>埋点上报", "code:" + response.getCode() + " rows:" + wrapData.buriedPointRequestInfos.size());
    }

    /**
     * Reply to the raw-row upload (BuriedPointSaveMapper): logged; the rows are handled by the
     * upload chain.
     */
    static void onSaveResponse(BuriedPointRequestWrapData wrapData, BaseResponse response) {
        Logger.log("-->>新埋点上报", "code:" + response.getCode()
                + " rows:" + (wrapData.newAppCountInfos == null ? 0 : wrapData.newAppCountInfos.size()));
    }

    /**
     * Action registered for MsgReceiver in onCreate; receiving it runs uploadBuriedPoints at once.
     */
    public static final String ACTION_HUAWEI_UPLOAD = "com.melnetro.worldtalk.huawei_upload";
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MsgReceiver msgReceiver;

    /**
     * Runs BuriedPointFlushTask with no initial delay and then every TIMER_PERIOD_MS on the
     * Timer's background thread; called once, at the end of onCreate.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new BuriedPointFlushTask(this);
        timer.schedule(timerTask, 0L, TIMER_PERIOD_MS);
    }

    /**
     * Each NewAppCountInfo row names, through getFieldString, one of its own public int fields;
     * that field is read by reflection and sent as a single 24H request with count 1. For example
     * a row whose field string is x and whose field x holds 3 yields one request with value 3.
     */
    private List<BuriedPointRequestInfo> buildNewAppCountRequests(List<NewAppCountInfo> newAppCountInfos) {
        List<BuriedPointRequestInfo> infos = new ArrayList<>();

        if (newAppCountInfos != null && newAppCountInfos.size() > 0) {
            for (NewAppCountInfo info : newAppCountInfos) {
                int value = 0;
                // A row with an empty field name produces no request at all.
                if (!TextUtils.isEmpty(info.getFieldString())) {
                    try {
                        Field field = NewAppCountInfo.class.getField(info.getFieldString());
                        // The (int) cast unboxes the Integer from Field.get; a failed lookup
                        // leaves value at 0, and zero values are skipped just below.
                        value = (int) field.get(info);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    if (value == 0) continue;

                    // addCountRequest 只适用于AppCountInfo类型的data
                    BuriedPointRequestInfo mInfo = new BuriedPointRequestInfo(
                            info.getFieldString(),
                            "24H",
                            info.timeStamp,
                            info.talkId,
                            1,
                            value);
                    infos.add(mInfo);
                }
            }

        }

        return infos;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Background services are restricted from API 26, so on those versions a notification
        // channel is created and the service runs in the foreground with notification 1001; older
        // versions skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "upload_point";
            String channelName = "upload_app_data";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            startForeground(1001,
                    new NotificationCompat.Builder(this, channelId)
                            .setContentTitle(getString(R.string.app_name))
                            .setSmallIcon(R.drawable.notification_icon_stroke)
                            .setContentText(getString(R.string.back_service))
                            .build());
        }

        // Created before the receiver and timer start, because uploadBuriedPoints adds each chain
        // to it.
        disposables = new CompositeDisposable();

        // All three DAOs come from the same DaoSession held by MyApp.
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        appCountInfoDao = daoSession.getAppCountInfoDao();
        newAppCountInfoDao = daoSession.getNewAppCountInfoDao();
        appLiveInfoDao = daoSession.getAppLiveInfoDao();

        // A failure to build the Retrofit service is reported to BuglyHelper instead of aborting
        // onCreate, so the receiver and timer are still set up.
        try {
            apiService = ApiClient.getService();
        } catch (Exception e) {
            BuglyHelper.reportException(e);
        }

        IntentFilter intentFilter = new IntentFilter(ACTION_HUAWEI_UPLOAD);
        msgReceiver = new MsgReceiver();
        registerReceiver(msgReceiver, intentFilter);

        // Started last, because the first run happens immediately and every field above must
        // already be set.
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes any upload chain still running so its remaining stages are skipped;
        // the task and timer are cancelled next so no further run is scheduled.
        disposables.clear();
        timerTask.cancel();
        timer.cancel();

        // Guarded because unregisterReceiver throws for a receiver that was never registered.
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defers to Service; the start intent carries nothing this service reads.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }


    /**
     * Each call captures one current time, so all five queries use windows measured from the same
     * instant; the chain then posts the counters, updates the local tables and posts the raw rows,
     * each stage running only if the previous one emitted.
     */
    private void uploadBuriedPoints() {
        // 查询当前的时间戳，然后通过判断时间戳获取数据
        long timeStampCurrent = System.currentTimeMillis();

        // subscribeOn(io) moves the queries, reflection and request building off the calling
        // thread, which for MsgReceiver is the main thread.
        disposables.add(Observable.just(timeStampCurrent)
                .subscribeOn(Schedulers.io())
                .map(timestamp -> {
                    List<BuriedPointRequestInfo> infos = new ArrayList<>();

                    // 24H set: every AppCountInfo at least LOOKBACK_WINDOW_MS old; these rows are
                    // deleted after a successful upload.
                    List<AppCountInfo> appCountInfos24H = appCountInfoDao.queryBuilder()
                            .where(AppCountInfoDao.Properties.TimeStamp.le(
                                    timeStampCurrent
                                            - LOOKBACK_WINDOW_MS)).list();

                    infos.addAll(build24HRequests(appCountInfos24H));

                    // Raw rows of the same age; besides being converted to requests here they are
                    // posted unchanged by the second request.
                    List<NewAppCountInfo> newAppCountInfos = newAppCountInfoDao.queryBuilder()
                            .where(NewAppCountInfoDao.Properties.TimeStamp.le(
                                    timeStampCurrent
                                            - LOOKBACK_WINDOW_MS)).list();
                    infos.addAll(buildNewAppCountRequests(newAppCountInfos));

                    // Hourly set: both TimeStamp and TimeStamp1H must fall between 360 000 and 240
                    // 000 ms ago, inclusive at both ends. After upload these rows are kept with
                    // their hourly counters zeroed and TimeStamp1H moved to now, so they leave
                    // this window.
                    List<AppCountInfo> appCountInfos1H =
                            appCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.TimeStamp.between(
                                    timeStampCurrent
                                            - LOOKBACK_WINDOW_MS,
                                    timeStampCurrent
                                            - RECENT_WINDOW_MS))
                                    .where(AppCountInfoDao.Properties.TimeStamp1H.between(
                                            timeStampCurrent
                                                    - LOOKBACK_WINDOW_MS,
                                            timeStampCurrent
                                                    - RECENT_WINDOW_MS))
                                    .list();
                    infos.addAll(buildHourlyRequests(appCountInfos1H));

                    // Startup set: TimeStamp and TimeStamp1H both within the last
                    // RECENT_WINDOW_MS; only three startup counters are read and later zeroed for
                    // these rows.
                    List<AppCountInfo> appStartupInfos = appCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.TimeStamp.between(
                            timeStampCurrent
                                    - RECENT_WINDOW_MS,
                            timeStampCurrent))
                            .where(AppCountInfoDao.Properties.TimeStamp1H.between(
                                    timeStampCurrent
                                            - RECENT_WINDOW_MS,
                                    timeStampCurrent))
                            .list();
                    infos.addAll(buildStartupRequests(appStartupInfos));

                    // AppLiveInfo rows of the 24H age; rows missing a start or end time produce no
                    // request but are still in the list that gets deleted.
                    List<AppLiveInfo> appLiveInfos = appLiveInfoDao.queryBuilder()
                            .where(AppLiveInfoDao.Properties.TimeStamp.le(
                                    timeStampCurrent
                                            - LOOKBACK_WINDOW_MS)).list();
                    infos.addAll(buildLiveRequests(appLiveInfos));

                    // The wrap keeps each source list beside the built requests so later stages
                    // know which rows to delete or reset; appStartupInfos is carried as the field
                    // appLiveData.
                    return new BuriedPointRequestWrapData(appCountInfos24H,
                            appCountInfos1H,
                            appLiveInfos,
                            appStartupInfos,
                            newAppCountInfos,
                            infos);
                })
                .filter(buriedPointRequestWrapData -> buriedPointRequestWrapData.buriedPointRequestInfos != null
                        && buriedPointRequestWrapData.buriedPointRequestInfos.size() > 0)
                .flatMap(buriedPointRequestWrapData -> {
                    // Reaching here means the request list is non-empty; an empty list ends the
                    // chain at the filter, so nothing is posted, deleted or reset and the raw-row
                    // upload is skipped too.
                    Logger.log("-->>参数", MyApp.getInstance().getGson().toJson(buriedPointRequestWrapData.buriedPointRequestInfos));
                    // Any reply whose code is not RespCode.SUCCESS is filtered out, ending the
                    // chain before the local tables change, so the rows remain for a later run.
                    return apiService.batchBuryingPoint(RequestBodyUtil.create(MyApp.getInstance().getGson()
                            .toJson(buriedPointRequestWrapData.buriedPointRequestInfos)))
                            .filter(new Predicate<BaseResponse>() {
                                @Override
                                public boolean test(BaseResponse baseResponse) throws Exception {
                                    return baseResponse.getCode() == RespCode.SUCCESS;
                                }
                            })
                            .map(baseResponse -> buriedPointRequestWrapData);
                })
                .map(buriedPointRequestWrapData -> {
                    //更新本地数据库
                    appCountInfoDao.deleteInTx(buriedPointRequestWrapData.appCountInfos24H);
                    // Runs only after a SUCCESS reply; the 24H counter rows and the live rows are
                    // removed because their values have been sent.
                    appLiveInfoDao.deleteInTx(buriedPointRequestWrapData.appLiveInfos);
                    // Hourly rows are kept, but resetCounters zeroes every counter
                    // addHourlyRequests reports and TimeStamp1H is set to now, so the same counts
                    // are not sent again.
                    for (AppCountInfo info : buriedPointRequestWrapData.appCountInfos1H) {
                        info.setTimeStamp1H(System.currentTimeMillis());
                        resetCounters(AppCountInfo.class, info);
                    }
                    // Startup rows get only appStart, appStartBootPage and setPassWordLogin
                    // zeroed, the three counters addStartupRequests sends.
                    for (AppCountInfo info : buriedPointRequestWrapData.appLiveData) {
                        info.setTimeStamp1H(System.currentTimeMillis());
                        resetStartupCounters(AppCountInfo.class, info);
                    }
                    // updateInTx writes the zeroed counters and new TimeStamp1H back in one
                    // transaction per list; without it the changes would exist only on the
                    // in-memory entities.
                    appCountInfoDao.updateInTx(buriedPointRequestWrapData.appCountInfos1H);
                    appCountInfoDao.updateInTx(buriedPointRequestWrapData.appLiveData);
                    return buriedPointRequestWrapData;
                })
                .filter(buriedPointRequestWrapData -> buriedPointRequestWrapData.newAppCountInfos != null
                        && buriedPointRequestWrapData.newAppCountInfos.size() > 0)
                .flatMap(buriedPointRequestWrapData -> {
                    // Reached only when the first upload succeeded and raw rows exist; the
                    // NewAppCountInfo entities themselves are serialized, not
                    // BuriedPointRequestInfo objects.
                    Logger.log("-->>新埋点参数", MyApp.getInstance().getGson().toJson(buriedPointRequestWrapData.newAppCountInfos));
                    // Same SUCCESS gate as the first request: a non-SUCCESS reply leaves the raw
                    // rows in their table.
                    return apiService.batchBuryingPointTest(RequestBodyUtil.create(MyApp.getInstance().getGson()
                            .toJson(buriedPointRequestWrapData.newAppCountInfos)))
                            .filter(new Predicate<BaseResponse>() {
                                @Override
                                public boolean test(BaseResponse baseResponse) throws Exception {
                                    return baseResponse.getCode() == RespCode.SUCCESS;
                                }
                            })
                            .map(baseResponse -> buriedPointRequestWrapData);
                })
                .map(command -> {
                    // Raw rows are deleted only after both requests succeeded.
                    newAppCountInfoDao.deleteInTx(command.newAppCountInfos);
                    return command;
                })
                .subscribe(appCountInfos -> {

                }, throwable -> {

                }));
    }

    /**
     * Turns each AppLiveInfo that has both a start and an end timestamp into one exitApp request
     * whose value is their difference cast to int. For example timestampStart 1 000 and
     * timestampEnd 61 000 give value 60 000, while a row with either timestamp at 0 is skipped.
     */
    public List<BuriedPointRequestInfo> buildLiveRequests(List<AppLiveInfo> appLiveInfos) {
        List<BuriedPointRequestInfo> infos = new ArrayList<>();

        if (appLiveInfos != null && appLiveInfos.size() > 0) {
            for (AppLiveInfo info : appLiveInfos) {
                if (info.timestampStart == 0 || info.timestampEnd == 0) continue;

                int length = (int) (info.timestampEnd - info.timestampStart);
                // addCountRequest 只适用于AppCountInfo类型的data
                BuriedPointRequestInfo mInfo = new BuriedPointRequestInfo(
                        22,
                        "exitApp",
                        3,
                        info.imei,
                        info.version,
                        info.channel, "24H",
                        info.timeStamp,
                        info.talkId,
                        2, length, info.country);
                infos.add(mInfo);

            }

        }

        return infos;
    }

    /**
     * Emits one 24H request per non-zero counter of each row; the numbers after each field name
     * are the itemID and type sent with it, plus a count where given, otherwise 1. A row whose
     * counters are all 0 adds nothing.
     */
    public List<BuriedPointRequestInfo> build24HRequests(List<AppCountInfo> appCountInfos24H) {
        List<BuriedPointRequestInfo> infos = new ArrayList<>();
        if (appCountInfos24H != null && appCountInfos24H.size() > 0) {
            try {
                for (AppCountInfo info : appCountInfos24H) {
                    // Each call reads one public int field by name; a zero value or an unknown
                    // name adds no request.
                    addCountRequest(infos, AppCountInfo.class,
                            info, "inviterID", 2, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "perfectionLogin", 2, 1);

                    // 主页
                    // 主页点击次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "homePage", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutHomePage", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutUkraine", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutEA", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutKKC", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutCLS", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutSA", 4, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cutRESTS", 4, 1);
                    // 主页停留时长
                    addCountRequest(infos, AppCountInfo.class,
                            info, "homePageStay", 4, 3, 2);

                    // 选中人界面
                    // 选中人点击次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "searchEdgeClick", 5, 1);
                    // 选中人点击继续按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "goOnSearchEdge", 5, 1);
                    // 选中人点击聊天按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "clickTalk", 5, 1);
                    // 选中人停留时长
                    addCountRequest(infos, AppCountInfo.class,
                            info, "searchEdgeStay", 5, 3, 2);
                    // 选中人点击不喜欢按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "doNotLike", 5, 1);
                    // 选中人点击喜欢按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "like", 5, 1);
                    // 选中人点击曝光按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "exposureClick", 5, 1);
                    // 选中人支付曝光次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "exposurePay", 5, 1);
                    // 选中人点击图片滑屏次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "slide", 5, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "undoOk", 5, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "undo", 5, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "likedPairing", 5, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "sidesLikedPairing", 5, 1);

                    // The row's hourly counters are reported in this 24H pass as well, tagged 1H,
                    // since these rows are already past the hourly window.
                    addHourlyRequests(infos, AppCountInfo.class, info);

                    // 动态状态
                    // 发布动态数量
                    addCountRequest(infos, AppCountInfo.class,
                            info, "pubDynamicIn", 6, 1);
                    // 我的发布动态点击次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "myPubDynamicIn", 6, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "chatUser", 8, 1);
                    // 选中人点击文字聊天按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "infoText", 8, 1);
                    // 选中人点击语音聊天按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "infoVoice", 8, 1);
                    // 选中人点击视频聊天按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "infoVideo", 8, 1);

                    // 分享key次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "shareLink", 9, 1);

                    // 私密照界面
                    // 私密照点击次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosClick", 7, 1);
                    // 取消次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosCancel", 7, 1);
                    // 确认次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosOk", 7, 1);
                    // 释放次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosRelease", 7, 1);
                    // 锁住次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosLock", 7, 1);

                    addCountRequest(infos, AppCountInfo.class,
                            info, "likePaid", 10, 1);
                    // 支付VIP 次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "backoutVipPay", 10, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "lightVipPay", 10, 1);
                    // 支付曝光次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "exposurePaid", 10, 1);
                    // VIP开通次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "myVipPaid", 10, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePhotosPaid", 10, 1);
                    // 支付视频次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "videoPaid", 10, 1);
                    // 支付私密照浏览次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "privatePaid", 10, 1);
                    // 支付观看动态次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "dynamicPaid", 10, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "pay", 10, 1);
                    // 现金充值按钮
                    addCountRequest(infos, AppCountInfo.class,
                            info, "cashPay", 10, 1);
                    // 钻石充值按钮
                    addCountRequest(infos, AppCountInfo.class,
                            info, "drillPay", 10, 1);


                    addCountRequest(infos, AppCountInfo.class,
                            info, "qqLoginCount", 3, 1);
                    addCountRequest(infos, AppCountInfo.class,
                            info, "weixinLoginCount", 3, 1);
                    // google用户数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "googleLoginCount", 3, 1);
                    // Facebook登录用户数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "faceBookLoginCount", 3, 1);
                    // 微博登录用户数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "weiboLoginCount", 3, 1);
                    // twitter登录按钮次数
                    addCountRequest(infos, AppCountInfo.class,
                            info, "twitterLoginClick", 3, 1);

                    // 升级
                    // 小版本升级
                    addCountRequest(infos, AppCountInfo.class,
                            info, "versionSmall",
                            24, 1);
                    // 中版本升级，点击暂不升级
                    addCountRequest(infos, AppCountInfo.class,
                            info, "versionMiddleClose", 24, 1);
                    // 中版本升级，点击现在升级
                    addCountRequest(infos, AppCountInfo.class,
                            info, "versionMiddleUpgrade",
                            24, 1);
                    // 大版本升级
                    addCountRequest(infos, AppCountInfo.class,
                            info, "versionBigUpgrade", 24, 1);
                }
            } catch (IllegalAccessException e) {
                // Checked exceptions can reach here only from addHourlyRequests, because
                // addCountRequest catches its own; they are printed and the requests built so far
                // are returned.
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        return infos;
    }

    // 启动界面
    public List<BuriedPointRequestInfo> buildStartupRequests(List<AppCountInfo> list) {
        List<BuriedPointRequestInfo> infos = new ArrayList<>();
        if (list != null && list.size() > 0) {
            try {
                for (AppCountInfo info : list) {
                    addStartupRequests(infos, AppCountInfo.class, info);

                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return infos;
    }

    /**
     * Sets to 0 each counter that addHourlyRequests reports, looked up by name among the public
     * fields; a name that is not a public field throws NoSuchFieldException to the caller.
     */
    private void resetCounters(Class clazz, AppCountInfo data) throws NoSuchFieldException, IllegalAccessException {
        String[] fields = new String[]{
                "pushLoading",
                "appStart",
                "appStartBootPage",
                "sendEmailCode",
                "sendPhoneCode",
                "sendEmailCodeRegain",
                "sendPhoneCodeRegain",
                "setPassWordLogin",
                "sendEmailCode",
                "uploadHeadPortrait",

                "qqRegisterCount",
                "weixinRegisterCount",
                "googleRegisterCount",
                "faceBookRegisterCount",
                "weiboRegisterCount",

                "twitterRegisterCount",
                "login",
                "homeCircleClick",
                "tabCircleClick",
                "circleStay",

                "publishImage",
                "publishCommon",
                "publishVideo",
                "dynamicStateLike",
                "dynamicStateOneComment",
                "dynamicStateRewardSuccessful",
                "dynamicStateRewardFailure",
                "dynamicShareComment",
                "dynamicStateSecondComment",
                "videoPlay",
                "videoPlayWifi",
                "activityClick",
                "activityClose"
        };

        for (String field : fields) {
            Field counterField = clazz.getField(field);
            // Field.set unboxes the Integer 0 into the int field.
            counterField.set(data, 0);
        }
    }


    /**
     * 小时单元的数据
     */
    private void addHourlyRequests(List<BuriedPointRequestInfo> infos, Class clazz, AppCountInfo data) throws NoSuchFieldException, IllegalAccessException {
        // Every counter here is tagged 1H; the numbers after the name are itemID, type and count,
        // and circleStay alone uses type 3 with count 2.
        addCountRequest(infos, clazz,
                data, "appStart", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "appStartBootPage",
                1, 2,1,"1H");
        addCountRequest(infos, clazz,
                data, "sendEmailCode", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "sendPhoneCode", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "sendEmailCodeRegain", 1, 1,1,"1H");

        addCountRequest(infos, clazz,
                data, "sendPhoneCodeRegain", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "setPassWordLogin", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "sendEmailCode", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "uploadHeadPortrait",
                2, 1,1,"1H");

        addCountRequest(infos, clazz,
                data, "qqRegisterCount", 3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "weixinRegisterCount", 3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "googleRegisterCount", 3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "faceBookRegisterCount", 3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "weiboRegisterCount", 3, 1,1,"1H");

        addCountRequest(infos, clazz,
                data, "twitterRegisterCount", 3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "login",
                3, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "homeCircleClick",
                6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "tabCircleClick",
                6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "circleStay", 6, 3, 2,"1H");

        addCountRequest(infos, clazz,
                data, "publishImage", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "publishCommon", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "publishVideo", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicStateLike", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicStateOneComment", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicStateRewardSuccessful", 6,
                1, 1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicStateRewardFailure", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicShareComment", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "dynamicStateSecondComment", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "videoPlay", 6, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "videoPlayWifi", 6, 1,1,"1H");


        addCountRequest(infos, clazz,
                data, "activityClick", 23, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "activityClose", 23, 1,1,"1H");

        // pushLoading is sent on its own and then reused below for the derived desktopLoading
        // value.
        addCountRequest(infos, clazz,
                data, "pushLoading", 21, 1,1,"1H");

        //desktopLoading 用 pushLoading 和 appStart 计算后上传, itemID 21
        int pushLoading = (Integer) clazz.getField("pushLoading").get(data);
        // These lookups sit outside addCountRequest's catch, so a missing field throws to the
        // caller.
        int appStart = (Integer) clazz.getField("appStart").get(data);

        // desktopLoading is sent only when both counters are non-zero and appStart exceeds
        // pushLoading; for example appStart 5 and pushLoading 2 give value 3, while appStart 2 and
        // pushLoading 5 send nothing.
        if (appStart != 0 && pushLoading != 0 && appStart > pushLoading) {
            BuriedPointRequestInfo info = new BuriedPointRequestInfo(
                    21,
                    "desktopLoading",
                    1,
                    data.imei,
                    data.version,
                    data.channel,
                    "1H",
                    data.timeStamp,
                    data.talkId,
                    1,
                    appStart - pushLoading,
                    data.country
            );

            infos.add(info);
        }
    }

    /**
     * Zeroes exactly the three counters addStartupRequests sends and leaves the row's other
     * counters untouched.
     */
    private void resetStartupCounters(Class clazz, AppCountInfo data) throws NoSuchFieldException, IllegalAccessException {
        String[] fields = new String[]{
                "appStart",
                "appStartBootPage",
                "setPassWordLogin"
        };

        for (String field : fields) {
            Field counterField = clazz.getField(field);
            counterField.set(data, 0);
        }
    }


    /**
     * 小时单元独立启动界面的数据
     */
    private void addStartupRequests(List<BuriedPointRequestInfo> infos, Class clazz, AppCountInfo data) throws NoSuchFieldException, IllegalAccessException {
        // All three are sent as 1H with count 1; appStartBootPage uses type 2, the other two type
        // 1.
        addCountRequest(infos, clazz,
                data, "appStart", 1, 1,1,"1H");
        addCountRequest(infos, clazz,
                data, "appStartBootPage",
                1, 2,1,"1H");

        addCountRequest(infos, clazz,
                data, "setPassWordLogin", 1, 1,1,"1H");

    }

    /**
     * Shortest overload: count 1 and time tag 24H.
     */
    private void addCountRequest(List<BuriedPointRequestInfo> infos, Class clazz, AppCountInfo data, String field, int itemID, int type) {

        addCountRequest(infos, clazz, data, field, itemID, type, 1);
    }

    /**
     * Defaults the time tag to 24H.
     */
    private void addCountRequest(List<BuriedPointRequestInfo> infos, Class clazz, AppCountInfo data, String field, int itemID, int type, int count) {

        addCountRequest(infos, clazz, data, field, itemID, type, count,"24H");
    }


    /**
     * Reads the named public field of data by reflection; a lookup or access failure is printed,
     * logged and treated as 0, so an unknown name sends nothing. A non-zero value becomes one
     * request that also carries the row's imei, version, channel, timeStamp, talkId and country.
     */
    private void addCountRequest(List<BuriedPointRequestInfo> infos, Class clazz, AppCountInfo data, String field, int itemID, int type, int count,String time) {

        int counterValue = 0;
        try {
            Field counterField = clazz.getField(field);
            counterValue = (int) counterField.get(data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.error(e.toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }

        if (counterValue != 0) {
            BuriedPointRequestInfo info = new BuriedPointRequestInfo(
                    itemID,
                    field,
                    type,
                    data.imei,
                    data.version,
                    data.channel,
                    time,
                    data.timeStamp,
                    data.talkId,
                    count,
                    counterValue,
                    data.country
            );

            infos.add(info);
        }
    }

    /**
     * Builds the 1H requests for every row in the hourly window; a reflection failure from
     * addHourlyRequests stops the loop and returns the requests built so far.
     */
    public List<BuriedPointRequestInfo> buildHourlyRequests(List<AppCountInfo> list) {
        List<BuriedPointRequestInfo> infos = new ArrayList<>();
        if (list != null && list.size() > 0) {
            try {
                for (AppCountInfo info : list) {
                    addHourlyRequests(infos, AppCountInfo.class, info);

                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return infos;
    }

    /**
     * Non-static inner receiver so it can call the service's uploadBuriedPoints; registered
     * dynamically in onCreate for ACTION_HUAWEI_UPLOAD.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread, but uploadBuriedPoints only subscribes the chain,
            // whose work moves to an IO thread.
            uploadBuriedPoints();
        }
    }
}
