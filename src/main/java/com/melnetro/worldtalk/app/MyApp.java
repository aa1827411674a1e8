package com.melnetro.worldtalk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.calsarix.openset.KsAdManager;
import com.google.gson.Gson;
import com.melnetro.worldtalk.data.SystemNoticeInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.DaoSession;
import com.melnetro.worldtalk.greendao.gen.DaoMaster;
import com.melnetro.worldtalk.receiver.ConnectChangeReceiver;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.CustomMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.tencent.bugly.crashreport.CrashReport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.chat.event.CountLabelHolder;
import app.chat.event.ImUserBlockedEvent;
import app.chat.event.MessagePositionHolder;
import app.picture.style.NotifyManager;
import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import app.util.BuriedPointHelper;
import app.util.ChannelUtils;
import app.util.ImManager;
import app.util.ProcessUtils;
import app.util.UuidFileStore;

import e.A.a.h.push.AppForegroundTracker;
import e.A.a.h.push.OfflinePushUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.UUID;

import melnetro.basecode.locale.LocaleUtils;
import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * The Application. Holds the current user and login, the shared Gson and database session, and
 * starts the SDKs once the user has agreed to the privacy policy (initApp).
 */
public class MyApp extends Application {

    private static final String TAG = "MyApp";

    private static final String DB_NAME = "worldtalk.db";

    private static final String PREFS_DEVICE = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * An app that comes back after this long in the background shows the opening ad again.
     */
    private static final long START_AD_INTERVAL = 5L * 60 * 1000;

    public static MyApp instance;

    /**
     * True while a (non-bridge) activity of the app is resumed.
     */
    public static boolean appVisible;

    /**
     * Started, not yet stopped activities; 0 means the app is in the background.
     */
    int resumeCount;

    /**
     * When the last activity stopped; 0 until then and again after the opening ad was shown.
     */
    long lastPauseTime;

    /**
     * OAID, or the IMEI saved at first launch; empty until one of them is known.
     */
    String deviceId;

    Gson gson;

    private int pid;

    private boolean initialized;

    private DaoSession daoSession;

    private UserInfo userInfo;

    private String accessToken;

    private boolean dialogShowing;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        pid = android.os.Process.myPid();
        gson = new Gson();

        ToastUtil.init(this);
        LocaleUtils.initPrefs(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        // The IM session's troubles (ConnectionStatusHandler's events) and a returning network:
        // CONNECTIVITY_ACTION only reaches receivers registered while the app runs.
        EventBus.getDefault().register(this);
        registerReceiver(new ConnectChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The SDKs may only start after the user agreed; until then only the analytics pre-init
        // runs (XiMiSplashActivity calls initApp on agreement).
        if (AppSettings.isPrivacyAgreed()) {
            initApp();
        } else {
            UmengHelper.preInitSdk();
        }
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * Starts the SDKs and the background loading. Runs once per process, and only in the main
     * process.
     */
    public void initApp() {
        if (initialized) {
            return;
        }
        if (!ProcessUtils.isMainProcess(this)) {
            return;
        }
        initialized = true;

        ChannelUtils.initChannelConfig();
        UmengHelper.initSdk(this);
        UmengHelper.fetchOaid(this, new OaidListener(this));

        RongIMClient.init(this, "ik1qhw09ilyqp");
        RongIMClient.registerMessageType(CustomMessage.class);
        RongIMClient.registerMessageType(CustomEmotionMessage.class);
        RongIMClient.registerMessageType(RongIMCustomMessage.class);
        RongIMClient.setOnReceiveMessageListener(new MessageReceiver(this));

        AppForegroundTracker.register(this);
        OfflinePushUtil.registerPush(this);
        BuriedPointHelper.init();

        new AppInitThread(this).start();
    }

    /**
     * IM session events (ConnectionStatusHandler): a lost link (8050) connects again; an expired
     * token (8051) signs out with its message, as a sign-in on another device does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectionLost(CountLabelHolder event) {
        if (event.getCount() == 8050) {
            ImManager.getInstance().connect(null, this);
        } else {
            ImManager.getInstance().onForceOffline(event.getCount(), event.getLabel(), this);
        }
    }

    /**
     * The IM service blocked the user: signed out with the ban's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUserBlocked(ImUserBlockedEvent event) {
        ImManager.getInstance().onForceOffline(RespCode.ACCOUNT_BANNED, RespCode.getErrorMessage(RespCode.ACCOUNT_BANNED), this);
    }

    /**
     * Ad SDK start; runs on the init thread.
     */
    void initAdsAndPreload() {
        KsAdManager.getInstance().initSdk(this, true);
    }

    /**
     * Crash reporting start; runs on the init thread.
     */
    void initCrashReport() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        String talkId = getAccessToken();
        if (!TextUtils.isEmpty(talkId)) {
            CrashReport.setUserId(talkId);
        }
    }

    /**
     * Activities of outside SDKs that only pass a result through; the app's lifecycle tracking
     * leaves them out.
     */
    boolean isBridgeActivityOf(Activity activity) {
        return activity.getClass().getSimpleName().endsWith("BridgeActivity");
    }

    int getPid() {
        return pid;
    }

    /**
     * Shows the opening ad when the app comes back to the foreground after a long time away.
     */
    void showStartAd() {
        if (lastPauseTime == 0 || resumeCount != 1) {
            return;
        }
        long away = System.currentTimeMillis() - lastPauseTime;
        if (away < START_AD_INTERVAL || AppSettings.isLiteMode()) {
            return;
        }
        Activity top = ActivityStack.getTop();
        if (top == null || top.isFinishing()) {
            return;
        }
        // Reset first, so the ad screen's own resume does not open another ad.
        lastPauseTime = 0;
        KsAdManager.getInstance().openWelcome(top);
    }

    /**
     * A custom notification message: in the background it becomes a system notification, in the
     * foreground it is shown as an in-app notice.
     */
    void processNotification(Context context, String info, Message message) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            if (ProcessUtils.isAppInBackground(context)) {
                NotifyManager.getInstance().handleNotifyJson(info);
            } else {
                SystemNoticeInfo noticeInfo = gson.fromJson(info, SystemNoticeInfo.class);
                if (noticeInfo != null) {
                    ImManager.postSystemNotice(noticeInfo);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "processNotification: " + e);
        }
    }

    /**
     * An incoming text message that carries the sender's translation: the translation is for the
     * sender only, so the message is deleted and inserted again without it
     * (TranslatedMessageInserter). Other text messages are posted as they are.
     */
    void handleTranslatedMessage(Message message, int left) {
        TextMessage textMessage = (TextMessage) message.getContent();
        String extra = textMessage.getExtra();
        boolean hasTranslation = false;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject object = JSON.parseObject(extra);
                hasTranslation = object != null && !TextUtils.isEmpty(object.getString("translation"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!hasTranslation) {
            EventBus.getDefault().post(new MessagePositionHolder(message, left));
            return;
        }
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()},
                new TranslatedMessageInserter(this, textMessage, message, message.getReceivedTime(), left));
    }

    // ---- shared objects ----

    public Gson getGson() {
        return gson;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, DB_NAME);
        }
        return daoSession;
    }

    // ---- current user ----

    /**
     * The logged-in user; an empty UserInfo when nobody is logged in, never null.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = AppSettings.loadUserInfo();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    /**
     * Replaces the current user in memory (AppSettings.saveUserInfo also saves it); null forgets
     * it, so the next getUserInfo reads the saved one again.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * A copy of the current user that can be edited without touching the current one.
     */
    public UserInfo copyUserInfo() {
        return gson.fromJson(gson.toJson(getUserInfo()), UserInfo.class);
    }

    public UserInfo getUserInfoCopy() {
        return copyUserInfo();
    }

    /**
     * The talk id of the logged-in account, which the API takes as its access token; "" when
     * nobody is logged in.
     */
    public String getAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = AppSettings.loadTalkId();
            if (TextUtils.isEmpty(accessToken)) {
                accessToken = getUserInfo().getTalkId();
            }
        }
        return accessToken == null ? "" : accessToken;
    }

    public void setAccessToken(String talkId) {
        this.accessToken = talkId;
        AppSettings.saveTalkId(talkId);
    }

    public String getTalkId() {
        String talkId = getUserInfo().getTalkId();
        return TextUtils.isEmpty(talkId) ? getAccessToken() : talkId;
    }

    /**
     * Session token from the last login (the "ut" header, and the IM connect token).
     */
    public String getDeviceToken() {
        return AppSettings.getToken();
    }

    /**
     * Pay state of the account as the server last reported it (1 = has paid).
     */
    public int getLoginState() {
        return AppSettings.getLoginState();
    }

    public void setLoginState(int state) {
        AppSettings.setLoginState(state);
    }

    // ---- device ----

    /**
     * Identifies this install to the server (sent as "imei"): the OAID or saved IMEI when known,
     * else a UUID kept for the install. (Callers wrote getDeviceId(), which Context already
     * declares with another type from API 34, and getUserId() for the talk id.)
     */
    public String getImei() {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = UuidFileStore.getUuid();
            } catch (Exception e) {
                deviceId = null;
            }
            if (TextUtils.isEmpty(deviceId)) {
                android.content.SharedPreferences prefs = getSharedPreferences(PREFS_DEVICE, MODE_PRIVATE);
                deviceId = prefs.getString(KEY_DEVICE_ID, null);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
                }
            }
        }
        return deviceId;
    }

    /**
     * The IMEI saved at first launch; it replaces the generated id.
     */
    public void onExtraParam(String imei) {
        if (!TextUtils.isEmpty(imei)) {
            deviceId = imei;
        }
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public static int getStatusBarHeight() {
        Resources resources = instance.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Top offset of content drawn under the translucent status bar.
     */
    public int getToolbarOffset() {
        return getStatusBarHeight();
    }
}
