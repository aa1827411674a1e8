package com.melnetro.worldtalk.ui;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.VersionInfo;

import app.chat.event.VersionInfoUpdatedEvent;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

/**
 * Result of the splash's version check: the newest release as a JSON string, or an empty string
 * when the app is up to date. It is saved for the main page (DownloadUtils.hasNewVersion). A
 * failed check leaves the saved release as it was and shows nothing, so the splash goes on.
 */
class VersionUpdateCallback extends ApiCallback<String> {
    final SplashActivity activity;

    VersionUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String data) {
        if (TextUtils.isEmpty(data)) {
            AppSettings.setVersionInfo(null);
            return;
        }
        try {
            VersionInfo info = MyApp.getInstance().getGson().fromJson(data, VersionInfo.class);
            AppSettings.setVersionInfo(info);
            // The home page may already be showing: its update bar reads the saved release now.
            EventBus.getDefault().post(new VersionInfoUpdatedEvent());
        } catch (Exception e) {
            Logger.error("VersionUpdateCallback", e);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        Logger.error("VersionUpdateCallback", "version check failed: " + code + " " + msg);
    }

    @Override
    public void onError(Throwable e) {
        Logger.error("VersionUpdateCallback", e);
    }
}
