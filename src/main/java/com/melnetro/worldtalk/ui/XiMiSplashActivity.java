/*
 * Entry screen that shows the agreement dialog until the user accepts, then opens SplashActivity
 * and closes itself. Acceptance stores the isSplash flag, sets the privacy flags and initialises
 * the app, so later launches go straight to the splash. Declining finishes whichever activity is
 * on top of ActivityStack.
 */
package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;

import app.mvp.BasePresenter;
import app.util.ActivityStack;
import app.util.PrefsUtil;

import w.huaweipay.HuaweiPayProvider;

public class XiMiSplashActivity extends BaseMvpActivity {


    private void init() {
        // Only a stored true skips the dialog; the positive listener below is what writes it.
        boolean isSplash = SPUtils.getInstance().getBoolean("isSplash");
        if (isSplash) {
            goToSplash();
        } else {
            showAgreementDialog();
        }
    }

    private void goToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    ContractDialog dialog;

    protected void showAgreementDialog() {
        // Does nothing while a dialog from this activity is already showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        final Context activity = this;
        // The builder and the negative listener use whatever activity is on top of ActivityStack,
        // while the positive listener uses this activity's context.
        dialog = new ContractDialog.Builder(ActivityStack.getTop())
                .setCancelable(false)
                .setNegativeListener(dialog -> ActivityStack.getTop().finish()
                )
                .setPositiveListener(dialog -> {
                    // The consent flags are stored and MyApp.initApp runs before SplashActivity
                    // starts, so the splash runs with the app already initialised.
                    SPUtils.getInstance().put("isSplash", true);

                    AppSettings.setPrivacyAgreed();

                    // The one-key-login contract flag is preset only when the pay provider reports
                    // that it is unavailable.
                    if (!HuaweiPayProvider.getInstance(activity).isAvailable()) {
                        PrefsUtil.put(activity, "Key_SelectedContract_OneKeyLogin", true);
                    }

                    MyApp.getInstance().initApp();

                    SPUtils.getInstance().put("user_agree_privacy", true);
                    goToSplash();
                })
                .build();
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make this screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        init();
    }

    @Override
    protected void onDestroy() {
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
