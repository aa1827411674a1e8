/*
 * Launch screen that prepares services and then hands off to the main page through
 * EnterActivityUtils. onCreate sets up authentication, an optional app-update check and the splash
 * ad. init then fetches version and banner data, starts background setup, and handles any stored
 * forced-offline code before calling tryProceed. Entry is coordinated through shared flags:
 * adShowing chooses between entering at once and waiting, readyToEnter lets the skip button act,
 * skipRequested makes later triggers enter immediately, and canStartMain together with
 * pendingIntents allows queued activities to launch. The IM connection event and the ad-shown
 * event also feed into these flags or close the screen.
 */
package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.OnClick;

import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.luck.picture.lib.tools.SPUtils;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.utils.version.DownloadUtils;
import com.melnetro.worldtalk.utils.version.PackageUtils;

import app.auth.onekey.AuthManager;
import app.chat.event.SplashActivityShowAdEvent;
import app.chat.event.ImConnectSuccessEvent;
import app.mvp.BasePresenter;
import app.net.RxTransformers;
import app.util.AvatarUtil;
import app.util.ChannelUtils;
import app.util.EventLogger;
import app.util.ImManager;
import app.util.PlaceholderUtils;
import app.util.RegionUtil;
import app.util.SplashBannerHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import w.huaweipay.HuaweiPayProvider;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class SplashActivity extends BaseMvpActivity {

    /**
     * Set in onCreate; waitAndEnter measures the elapsed splash time from it.
     */
    long startTime = 0;

    private boolean initialized = false;

    ImageView adImageView;

    /**
     * Set only by showSplashAd, which runs before init, so tryProceed and clearUserAndProceed
     * already know whether an ad is loading.
     */
    private boolean adShowing;

    /**
     * Set once entry may go ahead while an ad shows, or when the IM connection reports success;
     * until then the skip button only records the request.
     */
    private boolean readyToEnter;

    /**
     * Activities started together once entry is allowed; while this is null, startPendingActivities does
     * nothing.
     */
    private Intent[] pendingIntents;

    /**
     * Read together with readyToEnter to decide whether the queued activities may start.
     */
    boolean canStartMain;

    public static int lastErrorCode = -1;

    /**
     * Static, so the value is shared across instances: init clears it, enterMainPage sets it, and
     * the IM event handler checks it to avoid entering a second time after a skip.
     */
    public static boolean countDownFinished;

    public static final String EXTRA_FROM = "bundle_from";

    public static final int PUSH_LAUNCH_CODE = 1001;

    public static final String EXTRA_TO_PAGE = "bundle_to_page";

    public static final int MODE_STANDARD = 2;

    private static final long MIN_SPLASH_DURATION = 2L * 1000;

    private static final long DEFAULT_AD_DURATION = 5L * 1000;

    private static final int DEFAULT_INT = 0;

    private Disposable subscription;

    /**
     * Once true, waitAndEnter and the IM event handler enter the main page without further timing
     * checks.
     */
    boolean skipRequested;

    AppUpdateClient updateClient;

    private void startPendingActivities() {
        if (pendingIntents == null) {
            return;
        }
        // All queued activities start in one call before the splash finishes.
        startActivities(pendingIntents);
        finish();
    }

    private void enterMainPage() {
        PlaceholderUtils.log("mSubscribeCountDown after");
        countDownFinished = true;
        EnterActivityUtils.enter(this);
    }

    private void checkForUpdate() {

        JosAppsClient appsClient = JosApps.getJosAppsClient(this);

        // The apps client is initialised before the update client is fetched and asked to check.
        appsClient.init(new AppParams());

        updateClient = JosApps.getAppUpdateClient(this);
        // Set a listener for update checks.
        updateClient.checkAppUpdate(this, new SplashUpdateCallback(this));
    }

    private void tryProceed() {
        // Without an ad, the flow enters now; with an ad, it only marks entry as allowed, and
        // starts pending activities if canStartMain already permits it.
        if (!adShowing) {
            waitAndEnter();
        } else {
            readyToEnter = true;

            if (canStartMain) {
                startPendingActivities();
            }
        }
    }

    private void requestVersionInfo() {

        if (!DownloadUtils.isCheckVersionEnabled()) {
            return;
        }
        String channel = ChannelUtils.getBuriedPointChannel();
        String version = PackageUtils.getVersionName(this);

        // The server is queried with the version name prefixed by V, together with the tracking
        // channel.
        version = "V" + version;

        ApiClient.getService()
                .querySystemVersion(channel, version)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new VersionUpdateCallback(this));
    }

    private void clearUserAndProceed() {
        // The stored user and login data are cleared first, so the main page is entered logged
        // out; the branching below matches tryProceed.
        MyApp.getInstance().setUserInfo(null);
        AppSettings.clearLoginInfo();

        if (!adShowing) {
            waitAndEnter();
        } else {
            readyToEnter = true;

            if (canStartMain) {
                startPendingActivities();
            }
        }
    }

    private void showSplashAd() {
        // The ad is skipped in lite mode or when the banner helper reports that no banner is due;
        // otherwise it loads into the fl_ad container.
        if (SplashBannerHelper.shouldShowBanner() && !AppSettings.isLiteMode()) {
            PlaceholderUtils.log("showAd");
            adShowing = true;
            KsAdManager.getInstance().loadSplashAd(this, findViewById(R.id.fl_ad), new SplashAdListener(this));
        }
    }

    private void recordLaunchCount() {
        if (AppSettings.isLiteMode()) {
            return;
        }
        AppCountInfoManage.addSplashLaunchCount();
        // A missing extra reads as 0, so only launches marked with 1001 are also counted as push
        // launches.
        int launchFrom = getIntent().getIntExtra(EXTRA_FROM, DEFAULT_INT);
        if (PUSH_LAUNCH_CODE == launchFrom) {
            AppCountInfoManage.addPushSplashLaunchCount();
        }
    }

    /**
     * Enters the main page. The remaining delay is only computed for logging:
     * at least 2s since start, or the banner's show time (default 5s) while an ad is showing.
     */
    final void waitAndEnter() {
        // After a skip, the timing below is not computed at all.
        if (skipRequested) {
            enterMainPage();
            return;
        }
        long nowTime = System.currentTimeMillis();
        long minDelay = MIN_SPLASH_DURATION - (nowTime - startTime);
        BannerInfo bannerInfo = SplashBannerHelper.loadBanner();

        long waitingTime = minDelay;
        if (bannerInfo != null) {
            long adDuration = DEFAULT_AD_DURATION;
            // Example: a showTime of "3" gives 3000 ms, so if the splash started 800 ms ago with
            // an ad showing, the logged wait is 2200 ms; without an ad, it is 2000 - 800 = 1200
            // ms. A showTime that is not a whole number makes Long.valueOf throw.
            if (!TextUtils.isEmpty(bannerInfo.showTime)) {
                // showTime is given in seconds
                adDuration = Long.valueOf(bannerInfo.showTime) * 1000;
            }
            if (adShowing) {
                waitingTime = adDuration - (System.currentTimeMillis() - startTime);
            }
        }
        // A negative remainder, meaning more time has passed than required, is logged as 0.
        PlaceholderUtils.log("mSubscribeCountDown Pre delay:" + (waitingTime < 0 ? 0 : waitingTime));

        if (!adShowing) {
            enterMainPage();
        } else {
            enterMainPage();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the splash close without a transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.splash_count)
    public void skipSplash() {
        EventLogger.logSplashSkip();
        skipRequested = true;
        // Before entry is allowed, the request is only kept, and waitAndEnter or the IM event acts
        // on it later.
        if (readyToEnter) {
            enterMainPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("------------------------------->>>>onCreate");

        AuthManager.getInstance().setContext(MyApp.getInstance());

        String code = AppSettings.getCountryCode();

        AuthManager.getInstance().setCountryCode(code);

        String imei = SPUtils.getInstance().getString("WorldTalkImei");
        // A stored device identifier is handed to the application only when it is non-empty.
        if (!TextUtils.isEmpty(imei)) {
            MyApp.getInstance().onExtraParam(imei);
        }

        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        // When other activities already sit below this one in the task, the splash closes at once,
        // and none of the setup below runs, including EventBus registration.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);

        startTime = System.currentTimeMillis();

        adImageView = findViewById(R.id.iv_splash_ad);
        showSplashAd();
        recordLaunchCount();
        // The app-update check runs only when the pay provider reports itself available.
        if (HuaweiPayProvider.getInstance(this).isAvailable()) {
            checkForUpdate();

        }
        init();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void init() {
        PlaceholderUtils.log("Splash init");
        // Prevents the setup from running twice for the same instance.
        if (initialized) {
            return;
        }
        initialized = true;
        if (!AppSettings.isLiteMode()) {
            requestVersionInfo();
            SplashBannerHelper.fetchBanner();
        }
        Context context = this;
        // The response-code and region tables are initialised on a separate thread, off the main
        // thread.
        new Thread(() -> {
            RespCode.init(context.getApplicationContext());
            RegionUtil.init(context.getApplicationContext());
        }).start();

        countDownFinished = false;
        if (!AppSettings.isLiteMode()) {
            if (AvatarUtil.isLoggedIn()) {
                // A non-zero stored code means a forced logout was recorded; handleForceOffline
                // clears it and proceeds logged out instead of connecting.
                if (AppSettings.getForceOfflineCode() != DEFAULT_INT) {
                    handleForceOffline(AppSettings.getForceOfflineCode(), AppSettings.getForceOfflineMsg());
                } else {

                    // The IM connection is started only outside mode 2; tryProceed runs in either
                    // case.
                    if (AppSettings.getMode() != MODE_STANDARD) {
                        initPush(MyApp.getInstance().getAccessToken(), AppSettings.getSign());
                    }
                    tryProceed();
                    PlaceholderUtils.log("Splash init initPush");
                }
            } else {
                tryProceed();
            }
        } else {
            tryProceed();
        }
    }

    private void initPush(String accessToken, String sign) {
        ImManager.getInstance().connect(null, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectSuccessEvent(ImConnectSuccessEvent event) {
        // A successful connection also allows entry, even when no ad is showing.
        readyToEnter = true;
        if (skipRequested) {
            // With a skip pending, the main page is entered only if no earlier path has already
            // entered it.
            if (!countDownFinished) {
                enterMainPage();
            }
        } else if (canStartMain) {
            startPendingActivities();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashActivityShowAdEvent(SplashActivityShowAdEvent event) {
        // The splash closes as soon as any component posts this event.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Set only when checkForUpdate ran, hence the null check; releasing drops the update
        // callback tied to this activity.
        if (updateClient != null) {
            updateClient.releaseCallBack();
        }
    }

    private void handleForceOffline(int errorCode, String errorMsg) {
        // The stored code is cleared first, so the next launch does not repeat this handling.
        AppSettings.setForceOffline(DEFAULT_INT, "");
        clearUserAndProceed();
        switch (errorCode) {
            case 8050:
                // Code 8050 shows the force-offline message unless ignoreForceOffline is set, and
                // the flag is reset either way, so it suppresses only one message.
                if (!AppSettings.ignoreForceOffline) {
                    ToastUtil.showShort(R.string.login_im_force_offline);
                }
                AppSettings.ignoreForceOffline = false;
                break;
            case 8051:
                ToastUtil.showShort(R.string.login_im_sig_expired);
                break;
            default:
                ToastUtil.showShort("Force Offline Code:" + errorCode + " Msg:" + errorMsg);
                break;
        }
    }
}
