package com.melnetro.worldtalk.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.calsarix.openset.KsAdManager;
import com.calsarix.openset.SplashAdCallback;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.mvp.BasePresenter;
import app.util.AvatarUtil;
import app.util.SplashBannerHelper;

import w.huaweipay.HuaweiPayProvider;

/**
 * Splash for a launch from a push notification: the splash picture fades in, the opening ad shows
 * when one is due, and then the main page opens with the notification's extras ("bundle_from",
 * "bundle_to_page"). The skip button enters at once.
 */
public class PushSplashActivity extends BaseMvpActivity {

    private static final long MIN_SPLASH_DURATION = 2L * 1000;
    private static final long FADE_IN_DURATION = 500L;

    long startTime;

    /** Set by the skip button; the countdown and the ad no longer enter after that. */
    boolean skipRequested;

    /** Set while the opening ad is loading or showing; the ad's end enters instead of the countdown. */
    boolean openAdPending;

    AppUpdateClient appUpdateClient;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        startTime = System.currentTimeMillis();

        if (SplashBannerHelper.shouldShowBanner() && !AppSettings.isLiteMode()) {
            openAdPending = true;
            KsAdManager.getInstance().loadSplashAd(this, findViewById(R.id.fl_ad), new AdListener());
        }
        if (HuaweiPayProvider.getInstance(this).isAvailable()) {
            appUpdateClient = JosApps.getAppUpdateClient(this);
            appUpdateClient.checkAppUpdate(this, new PushSplashUpdateCallback(this));
        }

        View splashImage = findViewById(R.id.iv_splash_ad);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(splashImage, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(FADE_IN_DURATION);
        fadeIn.addListener(new PushSplashAnimatorListener(this));
        fadeIn.start();
    }

    /**
     * Enters once at least MIN_SPLASH_DURATION has passed since the animation started.
     */
    void startCountDown() {
        long delay = MIN_SPLASH_DURATION - (System.currentTimeMillis() - startTime);
        handler.postDelayed(this::enter, Math.max(0, delay));
    }

    public void skipSplash() {
        skipRequested = true;
        enter();
    }

    /**
     * A logged-in user goes to the main page with the push's target page; otherwise the normal
     * entry (login page) opens.
     */
    void enter() {
        if (entered || isFinishing()) {
            return;
        }
        entered = true;
        if (AvatarUtil.isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(SplashActivity.EXTRA_FROM, getIntent().getIntExtra(SplashActivity.EXTRA_FROM, SplashActivity.PUSH_LAUNCH_CODE));
            intent.putExtra(SplashActivity.EXTRA_TO_PAGE, getIntent().getIntExtra(SplashActivity.EXTRA_TO_PAGE, 0));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            EnterActivityUtils.enter(this);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (appUpdateClient != null) {
            appUpdateClient.releaseCallBack();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The opening ad: its end (or failure) enters unless the user skipped already.
     */
    private class AdListener implements SplashAdCallback {
        @Override
        public void onAdShowStart() {
            findViewById(R.id.ad_constraintlayout).setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdShowEnd() {
            adDone();
        }

        @Override
        public void onSkippedAd() {
            adDone();
        }

        @Override
        public void onAdShowError(int code, String extra) {
            adDone();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onDownloadTipsDialogShow() {
        }

        @Override
        public void onDownloadTipsDialogCancel() {
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
        }

        private void adDone() {
            openAdPending = false;
            if (!skipRequested) {
                startCountDown();
            }
        }
    }
}
