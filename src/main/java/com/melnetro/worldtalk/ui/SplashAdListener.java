/*
 * Ad callback for SplashActivity. When the ad starts, it records the start time and reveals the ad
 * container. Skipping or finishing the ad calls waitAndEnter only while no skip was requested and
 * canStartMain is still false. A show error calls waitAndEnter unconditionally, and the remaining
 * callbacks do nothing.
 */
package com.melnetro.worldtalk.ui;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;

import com.calsarix.openset.SplashAdCallback;

class SplashAdListener implements SplashAdCallback {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onAdShowStart() {
        activity.startTime = System.currentTimeMillis();
        // The ad container becomes visible only once the ad actually starts showing.
        activity.findViewById(R.id.ad_constraintlayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSkippedAd() {
        if (!activity.skipRequested && !activity.canStartMain) {
            activity.waitAndEnter();
        }
    }

    @Override
    public void onAdShowEnd() {
        if (!activity.skipRequested && !activity.canStartMain) {
            activity.waitAndEnter();
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onAdShowError(int code, String msg) {
        // Unlike the skip and end paths, this one checks no flags, so a failed ad always moves on
        // toward the main screen.
        activity.waitAndEnter();
    }
}
