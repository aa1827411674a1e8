/*
 * Splash shown for a launch from a message notification: onCreate schedules enter after two
 * seconds, and skipSplash calls it at once. enter acts only once. It opens the main page on the
 * message tab for a logged-in user, or the usual entry otherwise, then finishes without a
 * transition. onDestroy removes the pending timer.
 */
package com.melnetro.worldtalk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.mvp.BasePresenter;
import app.util.AvatarUtil;

/**
 * Splash for a launch from an IM message notification: after the short splash time the main page
 * opens on the message tab (page 2). The skip button enters at once.
 */
public class ImSplashActivity extends BaseMvpActivity {

    private static final long MIN_SPLASH_DURATION = 2L * 1000;

    /** The main page's message tab. */
    private static final int PAGE_MESSAGES = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lets only the first of the timer and the skip button open the next page.
     */
    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        handler.postDelayed(this::enter, MIN_SPLASH_DURATION);
    }

    public void skipSplash() {
        enter();
    }

    void enter() {
        // isFinishing keeps the timer from entering when the activity was already closed another
        // way.
        if (entered || isFinishing()) {
            return;
        }
        entered = true;
        if (AvatarUtil.isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(SplashActivity.EXTRA_FROM, SplashActivity.PUSH_LAUNCH_CODE);
            intent.putExtra(SplashActivity.EXTRA_TO_PAGE, PAGE_MESSAGES);
            // Starting in a fresh, cleared task removes this splash and any older pages from the
            // back stack.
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
        // Removing the pending callbacks keeps the delayed enter from running after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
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
}
